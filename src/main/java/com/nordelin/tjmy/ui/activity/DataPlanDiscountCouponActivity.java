/*
 * Lets the user enter a coupon code, checks it through the presenter and hands it back to the
 * caller under DISCOUNT_COUPON_RESULT_CODE with a "bean" extra. Confirming an empty code returns a
 * result without that extra. The "type" extra selects the title texts and whether the coupon
 * generator appears, and a "coupon" extra prefills the code field. A generated coupon only fills
 * the code field; it is returned once the user confirms it.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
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
import com.nordelin.tjmy.mvp.contract.DataPlanDiscountCouponContract;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.DataPlanDiscountCouponPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

public class DataPlanDiscountCouponActivity extends BaseEditActivity<DataPlanDiscountCouponContract.Presenter> implements DataPlanDiscountCouponContract.View {

    /**
     * Screen types read from the "type" extra.
     */
    public static final int TYPE_DATA_PLAN = 0;
    public static final int TYPE_PLUS_SHOOT = 1;
    public static final int TYPE_CUSTOMER_SHOOT = 2;
    /**
     * Result code that callers switch on in onActivityResult.
     */
    public static final int DISCOUNT_COUPON_RESULT_CODE = 101;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_generate_coupon)
    LinearLayout llGenerateCoupon;
    @BindView(R.id.et_generate_discounts)
    EditText etGenerateDiscounts;
    @BindView(R.id.et_coupon_num)
    EditText etCouponNum;

    private int mType;
    private DiscountCouponBean mDiscountCouponBean;

    @Override
    public int gerResId() {
        return R.layout.activity_dataplandiscountcoupon;
    }

    @Override
    public DataPlanDiscountCouponContract.Presenter setPresenter() {
        return new DataPlanDiscountCouponPresenter(this);
    }

    @Override
    public void initFragment() {
        // A caller that passes no type gets TYPE_DATA_PLAN, which keeps the layout's own title and
        // tip texts.
        mType = getIntent().getIntExtra("type", TYPE_DATA_PLAN);
        switch (mType) {
            case TYPE_DATA_PLAN:
                break;
            case TYPE_PLUS_SHOOT:
            case TYPE_CUSTOMER_SHOOT:
                tvTitle.setText("折扣优惠券");
                tvTips.setText("请输入您的折扣优惠券码");
                break;
        }
        // The generator appears only for the customer-shoot type, and only when the logged-in
        // user's menus include the coupon-generation permission.
        llGenerateCoupon.setVisibility(mType != TYPE_CUSTOMER_SHOOT ? View.GONE :
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.GENERATE_COUPON) ? View.VISIBLE : View.GONE);
        mDiscountCouponBean = getIntent().getParcelableExtra("coupon");
        if (mDiscountCouponBean != null) {
            etCouponNum.setText(mDiscountCouponBean.getCouponCode());
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm, R.id.tv_generate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                String couponCode = etCouponNum.getText().toString().trim();
                // An empty code clears the coupon choice and returns at once, without a network
                // call.
                if (TextUtils.isEmpty(couponCode)) {
                    showMsg("取消使用优惠券");
                    setResult(DISCOUNT_COUPON_RESULT_CODE, new Intent());
                    finish();
                    return;
                }
                // Without network the tap does nothing and no loading indicator is shown.
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    presenter.getCommercialSpaceCouponDetail(couponCode);
                }
                break;
            case R.id.tv_generate:
                String text = etGenerateDiscounts.getText().toString().trim();
                double discount = 0;
                try {
                    // Input is on a scale of ten, so "8" becomes 0.8; "0", "10" or higher fall
                    // outside the open range (0, 1) and are rejected, and non-numeric text is
                    // caught.
                    discount = Double.valueOf(text) / 10;
                    if (discount <= 0 || discount >= 1) {
                        showMsg("请输入有效的折扣");
                        return;
                    }
                } catch (Exception e) {
                    showMsg("请输入有效的折扣");
                    return;
                }
                ToolUtils.showLoadingCanCancel(this);
                presenter.generateShootDiscountCoupon(discount);
                break;
        }
    }

    @Override
    public void getCommercialSpaceCouponDetailRet(DiscountCouponBean bean) {
        // A coupon that has already been used is rejected and the screen stays open for another
        // code.
        if (bean.isWriteOff()) {
            showMsg("此优惠券已被使用, 请重新输入");
            return;
        }
        setResult(DISCOUNT_COUPON_RESULT_CODE, new Intent().putExtra("bean", bean));
        finish();
    }


    @Override
    public void generateShootDiscountCouponRet(DiscountCouponBean bean) {
        // The generated code only fills the field, so the user still confirms it, which checks it
        // with the server before returning it.
        etCouponNum.setText(bean.getCouponCode());
        showMsg("生成成功");
    }
}
