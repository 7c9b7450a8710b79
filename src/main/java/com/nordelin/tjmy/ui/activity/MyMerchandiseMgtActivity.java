/*
 * Runs a four-step form that binds goods to a promotional work: pick a work, pick goods, set a
 * listing time range, and set tags, plus signing a commission protocol. onClick opens picker
 * screens with startActivityForResult, and onActivityResult stores what they return in fields such
 * as mWxAddWorkBean, mCheckedList and the promotion times, ticking the matching step check box.
 * Presenter callbacks (the ...Ret methods) update the same fields and boxes. Choosing a work calls
 * getWorksBindingProducts, and its reply in turn calls getModelTags. The confirm click checks
 * every field in a fixed order before calling bindingWorksSpuList, and success closes the screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseEditActivity;
import com.nordelin.tjmy.bean.callback.BindingProductBean;
import com.nordelin.tjmy.bean.callback.GetCommissionProtocolBean;
import com.nordelin.tjmy.bean.callback.WxAddWorkBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.MyMerchandiseMgtContract;
import com.nordelin.tjmy.mvp.presenter.MyMerchandiseMgtPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MyMerchandiseMgtActivity extends BaseEditActivity<MyMerchandiseMgtContract.Presenter> implements MyMerchandiseMgtContract.View {

    /**
     * One request code is shared by the work picker, the goods picker and the protocol screen, and
     * onActivityResult tells them apart by result code alone. Each of those screens must therefore
     * return its own distinct result code.
     */
    private static final int MY_MERCHANDISE_MGT_REQUEST_CODE = 939;
    /**
     * The tag editor reports success with Activity.RESULT_OK rather than a custom result code.
     */
    private static final int REQUEST_CODE_TAGS = 1;

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_promotion_time)
    TextView tvPromotionTime;
    @BindView(R.id.ll_add_promotion_time)
    LinearLayout llAddPromotionTime;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.tv_username)
    TextView tvUsername;

    @BindView(R.id.ll_add_goods)
    LinearLayout llAddGoods;

    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;

    @BindView(R.id.tv_profile)
    TextView tvProfile;

    @BindView(R.id.ll_price)
    LinearLayout llPrice;

    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;

    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;

    @BindView(R.id.tv_project_name)
    TextView tvProjectName;

    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;


    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    @BindView(R.id.cb_step_1)
    CheckBox cbStep1;
    @BindView(R.id.cb_step_2)
    CheckBox cbStep2;
    @BindView(R.id.cb_step_3)
    CheckBox cbStep3;
    @BindView(R.id.cb_step_4)
    CheckBox cbStep4;
    /**
     * Null until the work picker returns a work. The ad order, tag and confirm actions all need
     * its uid, so each one stops with a message while it is null.
     */
    private WxAddWorkBean mWxAddWorkBean;
    /**
     * Always the first entry of mCheckedList and shown in the goods card; null when no goods are
     * chosen.
     */
    private BindingProductBean mBindingProductBean;
    /**
     * All chosen goods, whose product ids are joined for submission. It comes from the goods
     * picker or from the goods already bound to the work.
     */
    private ArrayList<BindingProductBean> mCheckedList;
    /**
     * Set from the server reply or built locally when the agreement screen returns, and passed to
     * that screen as "bean"; null means nothing is signed yet.
     */
    private GetCommissionProtocolBean mGetCommissionProtocolBean;
    /**
     * When true, the screen shows the boss's avatar and name and hides the protocol row, and the
     * flag is forwarded to every picker and every presenter call.
     */
    private boolean mForBoss;
    private double mSpuCommissionRate;

    @Override
    public int gerResId() {
        return R.layout.activity_mymerchandisemgt;
    }

    @Override
    public void initFragment() {
        // Defaults to 0 when the extra is absent. The value is forwarded to the goods picker and
        // sent with the signed protocol.
        mSpuCommissionRate = getIntent().getDoubleExtra("spuCommissionRate", 0f);
        mForBoss = getIntent().getBooleanExtra("forBoss", false);
        if (mForBoss) {
            GlideUtils.loadImageViewASBitmapNoCache(this, NordelinLoginManager.getInstance().getPersonalInfo().getBossAvatarUrl(), ivAvatar);
            tvUsername.setText(NordelinLoginManager.getInstance().getPersonalInfo().getBossName());
            // INVISIBLE rather than GONE, so the row still takes up its space in the layout.
            llProtocol.setVisibility(View.INVISIBLE);
        } else {
            GlideUtils.loadImageViewASBitmapNoCache(this, NordelinLoginManager.getInstance().getPersonalInfo().getAvatarUrl(), ivAvatar);
            tvUsername.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
        }
        // The protocol state is fetched only when online; otherwise the agreement box stays
        // unticked until the user signs.
        if (ToolUtils.checkNetwork(this)) {
            presenter.getCommissionProtocol(mForBoss);
        }
    }

    @Override
    public MyMerchandiseMgtContract.Presenter setPresenter() {
        return new MyMerchandiseMgtPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.ll_add_promotion_time, R.id.tv_edit_tag, R.id.rl_work, R.id.rl_add_goods, R.id.tv_promotion_time, R.id.tv_ad_place_order, R.id.tv_confirm, R.id.tv_goods_promotion_tutorial, R.id.tv_protocol, R.id.ll_step_1, R.id.ll_step_2, R.id.ll_step_3, R.id.ll_step_4})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_promotion_time:
            case R.id.ll_step_3:
            case R.id.ll_add_promotion_time:
                // The current range is passed in so the picker can start from it. Picking a range
                // ticks step 3 and displays only the start date, while the end date is kept for
                // submission.
                NordelinDialogs.showDateRangePicker(this, "商品上架时间", mPromotionStartTime, mPromotionEndTime, new NordelinDialogs.OnDateRangePickedListener() {
                    @Override
                    public void onDateRangePicked(String starDate, String endDate) {
                        cbStep3.setChecked(true);
                        mPromotionStartTime = starDate;
                        mPromotionEndTime = endDate;
                        llAddPromotionTime.setVisibility(View.GONE);
                        tvPromotionTime.setText(starDate);
                        tvPromotionTime.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_ad_place_order:
                if (mWxAddWorkBean == null) {
                    showMsg("请添加您的推广作品");
                    return;
                }
                //广告市场下单
                startActivity(new Intent(this, AdMarketActivity.class).putExtra("modelUid", mWxAddWorkBean.getWorksUid()));
                break;
            case R.id.ll_step_4:
            case R.id.tv_edit_tag:
                if (mWxAddWorkBean == null) {
                    showMsg("请添加您的推广作品");
                    return;
                }
                // The result comes back under REQUEST_CODE_TAGS and makes the screen fetch the
                // tags again.
                startActivityForResult(new Intent(this, ProjectEditTags2Activity.class).putExtra("modelUid", mWxAddWorkBean.getWorksUid()).putExtra("forBoss", mForBoss), REQUEST_CODE_TAGS);
                break;
            case R.id.ll_step_1:
            case R.id.rl_work:
                // The work picker answers with WX_ADD_WORKS_RESULT_CODE and a "bean" extra.
                startActivityForResult(new Intent(this, WxAddWorksActivity.class).putExtra("forBoss", mForBoss), MY_MERCHANDISE_MGT_REQUEST_CODE);
                break;
            case R.id.ll_step_2:
            case R.id.rl_add_goods:
                // The goods picker answers with WX_BINDABLE_GOODS_RESULT_CODE and a "list" extra.
                startActivityForResult(new Intent(this, WxBindableGoodsActivity.class).putExtra("spuCommissionRate", mSpuCommissionRate).putExtra("forBoss", mForBoss), MY_MERCHANDISE_MGT_REQUEST_CODE);
                break;
            case R.id.tv_goods_promotion_tutorial:
                startActivity(new Intent(this, TutorialsActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_protocol:
                // mGetCommissionProtocolBean is null here if nothing is signed yet.
                startActivityForResult(new Intent(this, CooperationAgreementActivity.class).putExtra("bean", mGetCommissionProtocolBean), MY_MERCHANDISE_MGT_REQUEST_CODE);
                break;
            case R.id.tv_confirm:
                // The checks run in step order and stop at the first failure, so only one message
                // shows: work, goods, start time, start not in the past, tags, agreement.
                if (mWxAddWorkBean == null) {
                    showMsg("请添加您的推广作品");
                    return;
                }
                if (mBindingProductBean == null) {
                    showMsg("请添加您的推广商品");
                    return;
                }
                if (TextUtils.isEmpty(mPromotionStartTime)) {
                    showMsg("请添加商品推广时间");
                    return;
                }
                //判断开始时间是否小于当前系统时间
                try {
                    // Parsed with mDateFormat. A start one second earlier than now is rejected,
                    // but a start equal to the current instant passes, because before() is strict.
                    if (mDateFormat.parse(mPromotionStartTime).before(Calendar.getInstance().getTime())) {
                        showMsg("开始时间需大于等于当前系统时间");
                        return;
                    }
                } catch (Exception e) {
                    showMsg("时间解析出错");
                    e.printStackTrace();
                    return;
                }
                // Step 4 is ticked only by getModelTagsRet when it receives a non-empty tag list.
                if (!cbStep4.isChecked()) {
                    showMsg("请选择商品推广标签");
                    return;
                }
                if (!cbAgreement.isChecked()) {
                    showMsg("请签署《途景漫游商户合作协议》");
                    return;
                }

                //绑定商品到作品
                ToolUtils.showLoadingCanCancel(MyMerchandiseMgtActivity.this);
                // The loading dialog stays up until the presenter answers; on success
                // bindingWorksSpuListRet finishes the activity.
                presenter.bindingWorksSpuList(mWxAddWorkBean.getWorksUid(), getCheckedProductIds(), mPromotionStartTime, mPromotionEndTime, mForBoss);
                break;
        }
    }

    /**
     * Joins product ids with commas in list order; for example, ids 12 and 34 give "12,34". It
     * returns null when no list was ever received and "" for an empty list. Confirm reaches this
     * only when mBindingProductBean is set, and that implies a non-empty list.
     */
    private String getCheckedProductIds() {
        if (mCheckedList == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (BindingProductBean bean : mCheckedList) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(bean.getProduct_id());
        }
        return builder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MY_MERCHANDISE_MGT_REQUEST_CODE:
                switch (resultCode) {
                    case WxAddWorksActivity.WX_ADD_WORKS_RESULT_CODE:
                        //添加作品
                        if (null != data) {
                            // A missing "bean" extra leaves the previous selection cleared to null
                            // and skips the reload below.
                            mWxAddWorkBean = data.getParcelableExtra("bean");
                            if (mWxAddWorkBean != null) {
                                cbStep1.setChecked(true);
                                GlideUtils.loadImageViewNoCache(this, mWxAddWorkBean.getCoverUrl(), ivCover);
                                tvProjectName.setText(mWxAddWorkBean.getModelName());
                                //更新作品已绑定的商品
                                ToolUtils.showLoadingCanCancel(MyMerchandiseMgtActivity.this);
                                // Reloads the goods already bound to the newly chosen work. The
                                // reply replaces the local goods selection and then fetches the
                                // tags.
                                presenter.getWorksBindingProducts(mWxAddWorkBean.getWorksUid(), mForBoss);
                            }
                        }
                        break;
                    case WxBindableGoodsActivity.WX_BINDABLE_GOODS_RESULT_CODE:
                        //添加商品
                        if (null != data) {
                            ArrayList<BindingProductBean> list = data.getParcelableArrayListExtra("list");
                            // false keeps the promotion time the user picked; only server data
                            // overwrites it.
                            setBindingProducts(list, false);
                        }
                        break;
                    case CooperationAgreementActivity.COOPERATION_AGREEMENT_RESULT_CODE:
                        if (null != data) {
                            // The box is ticked and the signature image url is recorded before the
                            // upload reply arrives.
                            cbAgreement.setChecked(true);
                            mGetCommissionProtocolBean = new GetCommissionProtocolBean();
                            mGetCommissionProtocolBean.setPicUrl(data.getStringExtra("url"));
                            presenter.uploadCommissionProtocol(data.getStringExtra("url"), mSpuCommissionRate);
                        }
                        break;
                }
                break;
            case REQUEST_CODE_TAGS:
                if (resultCode == Activity.RESULT_OK) {//更新标签
                    if (ToolUtils.checkNetwork(this)) {
                        ToolUtils.showLoadingCanCancel(MyMerchandiseMgtActivity.this);
                        // mWxAddWorkBean is set here, because the tag editor can only be opened
                        // once a work exists.
                        presenter.getModelTags(mWxAddWorkBean.getWorksUid());
                    }
                }
                break;
        }
    }

    /**
     * Used by the confirm check. Start strings must follow this pattern, or confirm shows the
     * parse error.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * The start and end of the listing range, taken from the date picker or from the first bound
     * product. Only the start is displayed.
     */
    private String mPromotionStartTime;
    private String mPromotionEndTime;

    /**
     * Replaces the goods selection and redraws the goods card. A null or empty list unticks step
     * 2, clears mBindingProductBean and shows the add prompt. Otherwise the first item fills the
     * card, and when fromServer is true its listing and delisting times also replace the range. In
     * that case step 3 is ticked even when the start is empty.
     */
    private void setBindingProducts(ArrayList<BindingProductBean> list, boolean fromServer) {
        mCheckedList = list;
        if (mCheckedList == null || mCheckedList.size() <= 0) {
            cbStep2.setChecked(false);
            mBindingProductBean = null;
            llAddGoods.setVisibility(View.VISIBLE);
            llGoodsInfo.setVisibility(View.GONE);
        } else {
            cbStep2.setChecked(true);
            mBindingProductBean = mCheckedList.get(0);
            //上架时间
            if (fromServer) {//上架时间
                cbStep3.setChecked(true);
                mPromotionStartTime = mBindingProductBean.getListing_time();
                mPromotionEndTime = mBindingProductBean.getDelisting_time();
                tvPromotionTime.setText(mPromotionStartTime);
                if (TextUtils.isEmpty(mPromotionStartTime)) {
                    llAddPromotionTime.setVisibility(View.VISIBLE);
                    tvPromotionTime.setVisibility(View.GONE);
                } else {
                    llAddPromotionTime.setVisibility(View.GONE);
                    tvPromotionTime.setVisibility(View.VISIBLE);
                }
            }

            llAddGoods.setVisibility(View.GONE);
            llGoodsInfo.setVisibility(View.VISIBLE);
            tvProfile.setText(mBindingProductBean.getTitle());
            // Prices come from the first SKU only; without SKUs the price row is hidden.
            if (mBindingProductBean.getSkus() != null && mBindingProductBean.getSkus().size() > 0) {
                llPrice.setVisibility(View.VISIBLE);
                tvSalePrice.setText(mBindingProductBean.getSkus().get(0).getSale_price_value());
                tvMarketPrice.setText(mBindingProductBean.getSkus().get(0).getMarket_price_value());
            } else {
                llPrice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindingWorksSpuListRet() {
        ToastUtils.showShort("提交成功");
        // Closes the screen right after the toast; no result is set for the caller.
        finish();
    }

    @Override
    public void getCommissionProtocolRet(GetCommissionProtocolBean getCommissionProtocolBean) {
        mGetCommissionProtocolBean = getCommissionProtocolBean;
        // A null bean means no protocol is on record, so the box is cleared.
        cbAgreement.setChecked(mGetCommissionProtocolBean != null);
    }

    @Override
    public void getWorksBindingProductsRet(ArrayList<BindingProductBean> list) {
        //更新商品信息
        setBindingProducts(list, true);
        //获取标签
        ToolUtils.showLoadingCanCancel(MyMerchandiseMgtActivity.this);
        // Chaining the tag fetch after the goods reply keeps step 4 in line with the selected
        // work.
        presenter.getModelTags(mWxAddWorkBean.getWorksUid());
    }

    @Override
    public void getModelTagsRet(List<String> tags) {
        // Null and empty lists both untick step 4, and that blocks confirm.
        cbStep4.setChecked(tags != null && tags.size() > 0);
    }
}
