/*
 * Lets the user turn a withdrawal summary, passed in through the launching Intent, into a
 * withdrawal request paid either to WeChat or to a bank account. On setup the activity shows the
 * total from the summary. When the network check passes, it also asks the presenter for the WeChat
 * profile and the stored bank account, and their callbacks fill the avatar, the nickname and the
 * bank form. Picking a way in the bottom sheet toggles which of the two form sections is visible,
 * and the commit handler reads that visibility to decide which fields to check and which presenter
 * call to make. Both submit paths send the same revenue-id keys from the summary, and each success
 * callback sets RESULT_OK and closes the screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseEditActivity;
import com.nordelin.tjmy.bean.callback.BankAccountBean;
import com.nordelin.tjmy.bean.callback.WithdrawalStatisticBean;
import com.nordelin.tjmy.bean.callback.WxUserInfoBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.WithdrawalApplyContract;
import com.nordelin.tjmy.mvp.presenter.WithdrawalApplyPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 提现申请
 */

public class WithdrawalApplyActivity extends BaseEditActivity<WithdrawalApplyContract.Presenter> implements WithdrawalApplyContract.View {
    @BindView(R.id.tv_total_withdrawal)
    TextView tvTotalWithdrawal;
    @BindView(R.id.tv_withdrawal_way)
    TextView tvWithdrawalWay;
    /**
     * Section for the WeChat payout; its visibility, and no separate field, records which way is
     * chosen when commit is pressed.
     */
    @BindView(R.id.ll_by_wechat)
    LinearLayout llByWechat;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    /**
     * Section holding the bank form; it is made visible by the second sheet item and prefilled by
     * getBankAccountInfoRet.
     */
    @BindView(R.id.ll_by_bank)
    LinearLayout llByBank;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.et_credit_card_num)
    EditText etCreditCardNum;
    @BindView(R.id.et_opening_bank)
    EditText etOpeningBank;

    /**
     * Summary read from the Intent extra "bean" in initFragment; it supplies the total and every
     * revenue-id list sent on commit, and stays null when the extra is absent, in which case the
     * way picker refuses to open.
     */
    private WithdrawalStatisticBean mWithdrawalStatisticBean;

    @Override
    public int gerResId() {
        return R.layout.activity_withdrawalapply;
    }

    @Override
    public void initFragment() {
        // Both submit branches read their id lists from this object, so it has to be loaded here
        // before any commit.
        mWithdrawalStatisticBean = getIntent().getParcelableExtra("bean");
        if (mWithdrawalStatisticBean != null) {
            // The amount is inserted exactly as getAccumulatedRevenue returns it, so a value of
            // 12.50 reads as 本次共提现 12.50元.
            tvTotalWithdrawal.setText(String.format(Locale.CHINA, "本次共提现 %s元", mWithdrawalStatisticBean.getAccumulatedRevenue()));
        }
        // Both lookups start only when the network check passes; otherwise the avatar, nickname
        // and bank form stay empty until the user types.
        if (ToolUtils.checkNetwork(this)) {
            presenter.getWxUserInfo();
            presenter.getBankAccountInfo();
        }
    }

    @Override
    public WithdrawalApplyContract.Presenter setPresenter() {
        return new WithdrawalApplyPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.ll_withdrawal_way, R.id.tv_commit})
    public void onClick(View view) {
        // Returns early for any click that ToolUtils.isInvalidClick rejects, before any branch
        // runs, so a repeated commit tap does not send a second request.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // The visible section decides the path; if neither section is visible, the commit
                // click falls through both branches and does nothing.
                if (llByWechat.getVisibility() == View.VISIBLE) {   //微信
                    String realName = etRealName.getText().toString().trim();
                    // Only the trimmed name is checked, so a name made only of spaces becomes
                    // empty and is rejected.
                    if (TextUtils.isEmpty(realName)) {
                        showMsg("姓名不能为空");
                        return;
                    }
                    // The loading indicator is shown only after the check passes, so a rejected
                    // form never leaves it on screen.
                    ToolUtils.showLoadingCanCancel(this);
                    // Keys sent for the WeChat path are fullname plus nineteen revenue-id lists
                    // copied unchanged from the summary.
                    Map<String, String> map = new HashMap<>();
                    map.put("fullname", realName);
                    map.put("projectRevenueIds", mWithdrawalStatisticBean.getProjectRevenueIds());
                    map.put("projectPromotionRevenueIds", mWithdrawalStatisticBean.getProjectPromotionRevenueIds());
                    map.put("worksPromotionRevenueIds", mWithdrawalStatisticBean.getWorksPromotionRevenueIds());
                    map.put("flowPromotionRevenueIds", mWithdrawalStatisticBean.getFlowPromotionRevenueIds());
                    map.put("receiptSaleRevenueIds", mWithdrawalStatisticBean.getReceiptSaleRevenueIds());
                    map.put("middleSaleRevenueIds", mWithdrawalStatisticBean.getMiddleSaleRevenueIds());
                    map.put("adSaleFcRevenueIds", mWithdrawalStatisticBean.getAdSaleFcRevenueIds());
                    map.put("adMgtFcRevenueIds", mWithdrawalStatisticBean.getAdMgtFcRevenueIds());
                    map.put("adTgRevenueIds", mWithdrawalStatisticBean.getAdTgRevenueIds());
                    map.put("scanTgRevenueIds", mWithdrawalStatisticBean.getScanTgRevenueIds());
                    map.put("businessmanTotalRevenueIds", mWithdrawalStatisticBean.getBusinessmanTotalRevenueIds());
                    map.put("businessmanSuperiorTotalRevenueIds", mWithdrawalStatisticBean.getBusinessmanSuperiorTotalRevenueIds());
                    map.put("consumerSuperiorTotalRevenueIds", mWithdrawalStatisticBean.getConsumerSuperiorTotalRevenueIds());
                    map.put("unionConsumerSuperiorTotalRevenueIds", mWithdrawalStatisticBean.getUnionConsumerSuperiorTotalRevenueIds());
                    map.put("salesmanRevenueIds", mWithdrawalStatisticBean.getSalesmanRevenueIds());
                    map.put("salesmanSuperior1stRevenueIds", mWithdrawalStatisticBean.getSalesmanSuperior1stRevenueIds());
                    map.put("salesmanSuperior2ndRevenueIds", mWithdrawalStatisticBean.getSalesmanSuperior2ndRevenueIds());
                    map.put("salesmanSuperior3rdRevenueIds", mWithdrawalStatisticBean.getSalesmanSuperior3rdRevenueIds());
                    map.put("shopProductTotalRevenueIds", mWithdrawalStatisticBean.getShopProductTotalRevenueIds());
                    presenter.commitWithdrawalWx(map);
                } else if (llByBank.getVisibility() == View.VISIBLE) { //银行卡
                    String name = etName.getText().toString().trim();
                    String phone = etPhone.getText().toString().trim();
                    String idNum = etIdNum.getText().toString().trim();
                    String creditCardNum = etCreditCardNum.getText().toString().trim();
                    String openingBank = etOpeningBank.getText().toString().trim();
                    // All five trimmed fields must be non-empty; any blank one produces a single
                    // general message that does not name the field.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(idNum) || TextUtils.isEmpty(creditCardNum) || TextUtils.isEmpty(openingBank)) {
                        showMsg("请完整填写账户信息");
                        return;
                    }
                    ToolUtils.showLoadingCanCancel(this);
                    // Sends the same nineteen revenue-id keys as the WeChat path, after five
                    // account fields; the card number and opening bank go under the icbcCard and
                    // icbcBank keys.
                    Map<String, String> map = new HashMap<>();
                    map.put("fullname", name);
                    map.put("idCard", idNum);
                    map.put("phone", phone);
                    map.put("icbcCard", creditCardNum);
                    map.put("icbcBank", openingBank);
                    map.put("projectRevenueIds", mWithdrawalStatisticBean.getProjectRevenueIds());
                    map.put("projectPromotionRevenueIds", mWithdrawalStatisticBean.getProjectPromotionRevenueIds());
                    map.put("worksPromotionRevenueIds", mWithdrawalStatisticBean.getWorksPromotionRevenueIds());
                    map.put("flowPromotionRevenueIds", mWithdrawalStatisticBean.getFlowPromotionRevenueIds());
                    map.put("receiptSaleRevenueIds", mWithdrawalStatisticBean.getReceiptSaleRevenueIds());
                    map.put("middleSaleRevenueIds", mWithdrawalStatisticBean.getMiddleSaleRevenueIds());
                    map.put("adSaleFcRevenueIds", mWithdrawalStatisticBean.getAdSaleFcRevenueIds());
                    map.put("adMgtFcRevenueIds", mWithdrawalStatisticBean.getAdMgtFcRevenueIds());
                    map.put("adTgRevenueIds", mWithdrawalStatisticBean.getAdTgRevenueIds());
                    map.put("scanTgRevenueIds", mWithdrawalStatisticBean.getScanTgRevenueIds());
                    map.put("businessmanTotalRevenueIds", mWithdrawalStatisticBean.getBusinessmanTotalRevenueIds());
                    map.put("businessmanSuperiorTotalRevenueIds", mWithdrawalStatisticBean.getBusinessmanSuperiorTotalRevenueIds());
                    map.put("consumerSuperiorTotalRevenueIds", mWithdrawalStatisticBean.getConsumerSuperiorTotalRevenueIds());
                    map.put("unionConsumerSuperiorTotalRevenueIds", mWithdrawalStatisticBean.getUnionConsumerSuperiorTotalRevenueIds());
                    map.put("salesmanRevenueIds", mWithdrawalStatisticBean.getSalesmanRevenueIds());
                    map.put("salesmanSuperior1stRevenueIds", mWithdrawalStatisticBean.getSalesmanSuperior1stRevenueIds());
                    map.put("salesmanSuperior2ndRevenueIds", mWithdrawalStatisticBean.getSalesmanSuperior2ndRevenueIds());
                    map.put("salesmanSuperior3rdRevenueIds", mWithdrawalStatisticBean.getSalesmanSuperior3rdRevenueIds());
                    map.put("shopProductTotalRevenueIds", mWithdrawalStatisticBean.getShopProductTotalRevenueIds());
                    presenter.commitWithdrawalBank(map);
                }
                break;
            case R.id.ll_withdrawal_way: //选择提现方式
                // The picker needs the summary, so a launch without the bean extra stops here with
                // a message, and no way can be chosen.
                if (mWithdrawalStatisticBean == null) {
                    showMsg("未获取提现统计详情");
                    return;
                }
                // Sheet positions match this array by index: 0 shows the WeChat section and hides
                // the bank one, 1 does the reverse, and the chosen label is copied into
                // tvWithdrawalWay.
                final String[] items = {"提现到微信", "提现到银行卡"};
                NordelinDialogs.showItemBottomSheet(this, "选择提现方式", null, new NordelinDialogs.ItemClickCallback() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                tvWithdrawalWay.setText(items[position]);
                                llByBank.setVisibility(View.GONE);
                                llByWechat.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                tvWithdrawalWay.setText(items[position]);
                                llByWechat.setVisibility(View.GONE);
                                llByBank.setVisibility(View.VISIBLE);
                                break;
                        }
                    }

                    // Dismissing the sheet leaves the current way and the visible section as they
                    // were.
                    @Override
                    public void onCancel() {
                    }
                }, items);
                break;
        }
    }

    /**
     * Fills the WeChat section from the presenter's profile result, loading the avatar through
     * GlideUtils without cache; a null bean leaves the avatar and nickname unchanged.
     */
    @Override
    public void getWxUserInfoRet(WxUserInfoBean bean) {
        if (bean != null) {
            GlideUtils.loadImageViewASBitmapNoCache(this, bean.getAvatarUrl(), ivAvatar);
            tvUsername.setText(bean.getNickname());
        }
    }

    /**
     * Reports success, sets RESULT_OK so the launching screen can tell a request was made, and
     * closes this screen.
     */
    @Override
    public void commitWithdrawalWxRet() {
        showMsg("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Same outcome as the WeChat path, so the caller cannot tell from the result which way was
     * used.
     */
    @Override
    public void commitWithdrawalBankRet() {
        showMsg("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Prefills all five bank fields from the stored account so the user need not retype them; any
     * field can still be edited before commit.
     */
    @Override
    public void getBankAccountInfoRet(BankAccountBean bean) {
        etName.setText(bean.getRealName());
        etPhone.setText(bean.getRealPhone());
        etIdNum.setText(bean.getIdCard());
        etCreditCardNum.setText(bean.getIcbcCard());
        etOpeningBank.setText(bean.getIcbcBank());
    }
}
