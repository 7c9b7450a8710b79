/*
 * Shows a subordinate's space rental settings (store area, rental price, discount code), saves
 * edits to them, and lets users with the right menu permission generate a shooting discount code.
 * initFragment asks the presenter for the settings of the "uid" intent extra, and the result
 * arrives in getSubordinateSpaceSettingRet. That callback stores the bean, and the confirm click
 * needs the bean before it can save. Generating a code sends a rate to the presenter and writes
 * the returned code into the discount code field, so a later save submits it.
 */
package com.nordelin.tjmy.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseEditActivity;
import com.nordelin.tjmy.bean.callback.SubordinateSpaceSettingBean;
import com.nordelin.tjmy.mvp.contract.TeamSpaceRentSettingContract;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.TeamSpaceRentSettingPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.Locale;

public class TeamSpaceRentSettingActivity extends BaseEditActivity<TeamSpaceRentSettingContract.Presenter> implements TeamSpaceRentSettingContract.View {

    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_renting_price)
    EditText etRentingPrice;
    @BindView(R.id.et_renting_discounts_code)
    EditText etRentingDiscountsCode;
    @BindView(R.id.ll_generate_coupon)
    LinearLayout llGenerateCoupon;
    @BindView(R.id.et_generate_discounts)
    EditText etGenerateDiscounts;
    @BindView(R.id.tv_cur_discounts)
    TextView tvCurDiscounts;

    /**
     * Holds the loaded settings. It stays null until getSubordinateSpaceSettingRet runs, and while
     * it is null the confirm click does nothing.
     */
    private SubordinateSpaceSettingBean mSubordinateSpaceSettingBean;

    @Override
    public int gerResId() {
        return R.layout.activity_teamspacerentsetting;
    }

    /**
     *   菜单314控制生成折扣码区域的显示
     */
    @Override
    public void initFragment() {
        // If the user's menus lack the permission, the whole generate area is set to GONE, so it
        // takes no space in the layout.
        llGenerateCoupon.setVisibility(NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.GENERATE_COUPON)
                ? View.VISIBLE : View.GONE);

        // -1 marks a missing extra. In that case nothing is loaded, the bean stays null and saving
        // cannot happen.
        long uid = getIntent().getLongExtra("uid", -1);
        // The loading dialog is shown only when a request actually goes out, which needs both a
        // network and a valid uid.
        if (ToolUtils.checkNetwork(TeamSpaceRentSettingActivity.this) && uid != -1) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getSubordinateSpaceSetting(uid);
        }
    }

    @Override
    public TeamSpaceRentSettingContract.Presenter setPresenter () {
        return new TeamSpaceRentSettingPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm, R.id.tv_generate})
    public void onClick(View view) {
        //防止双击
        if (ToolUtils.isInvalidClick())
            return;
        switch (view.getId()) {
            case R.id.btn_back:
                KeyboardUtils.hideSoftInput(TeamSpaceRentSettingActivity.this);
                onBackPressed();
                break;
            case R.id.tv_confirm: //保存
                // The subordinate uid for the save comes from the loaded bean, so clicks before
                // loading completes are ignored.
                if (mSubordinateSpaceSettingBean == null)
                    return;
                String area = etArea.getText().toString().trim();
                // Only area is checked. Price and discount code may be empty and are sent as typed
                // after trimming.
                if (TextUtils.isEmpty(area)) {
                    showMsg("面积不能为空");
                    return;
                }
                String price = etRentingPrice.getText().toString().trim();
                // Unlike loading and generating, saving shows no loading dialog.
                if (ToolUtils.checkNetwork(TeamSpaceRentSettingActivity.this)) {
                    presenter.saveSubordinateSpaceSetting(mSubordinateSpaceSettingBean.getSubordinateUid(), area, price,
                            etRentingDiscountsCode.getText().toString().trim());
                }
                break;
            case R.id.tv_generate: //生成拍摄折扣码
                String rateStr = etGenerateDiscounts.getText().toString().trim();
                double rate;
                try{
                    // The input is in tenths: "8" gives 0.8 and "8.5" gives 0.85. Only results
                    // strictly between 0 and 1 pass, so "0" and "10" are rejected.
                    rate = Double.valueOf(rateStr) / 10;
                    if (rate <= 0 || rate >= 1) {
                        showMsg("请输入有效的折扣");
                        return;
                    }
                }catch (Exception e) {
                    showMsg("请输入有效的折扣");
                    return;
                }

                ToolUtils.showLoadingCanCancel(this);
                presenter.generateShootDiscountCoupon(rate);
                break;
        }
    }

    @Override
    public void getSubordinateSpaceSettingRet(SubordinateSpaceSettingBean subordinateSpaceSettingBean) {
        // The bean is kept for the confirm click, which reads the subordinate uid from it.
        this.mSubordinateSpaceSettingBean= subordinateSpaceSettingBean;
        etArea.setText(this.mSubordinateSpaceSettingBean.getStoreTotalArea());
        etRentingPrice.setText(this.mSubordinateSpaceSettingBean.getSpaceRentalPrice());
        // Without a coupon, the code field and the current-discount label keep whatever text they
        // already had.
        if (this.mSubordinateSpaceSettingBean.getDiscountCoupon() != null) {
            etRentingDiscountsCode.setText(this.mSubordinateSpaceSettingBean.getDiscountCoupon().getCouponCode());
            tvCurDiscounts.setText(String.format(Locale.CHINA, "（当前%s）",
                    this.mSubordinateSpaceSettingBean.getDiscountCoupon().getCouponRateDesc()));
        }

    }

    @Override
    public void saveSubordinateSpaceSettingRet() {
        KeyboardUtils.hideSoftInput(TeamSpaceRentSettingActivity.this);
        showMsg("保存成功");
        finish();
    }

    @Override
    public void generateShootDiscountCouponRet(DiscountCouponBean discountCouponBean) {
        // The new code only fills the field. It is saved with the settings when confirm is
        // pressed, and tvCurDiscounts is not updated here.
        etRentingDiscountsCode.setText(discountCouponBean.getCouponCode());
        showMsg("生成成功");
    }
}
