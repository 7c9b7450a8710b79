/*
 * Shows the data-plan purchase screen: the current plan status at the top, a grid of durations, a
 * grid of two billing modes, and a running total price. initFragment sets up both grids and asks
 * the presenter for two details; their callbacks fill the status panel and the price data. Every
 * selection change, area text change or coupon change funnels into updatePayState, which
 * recomputes the total and enables or disables the pay button. The coupon and payment screens both
 * return here through onActivityResult, and a completed payment refreshes the status and resets
 * the selections.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.DataPlanDetailBean;
import com.nordelin.tjmy.bean.callback.DataPlanDetailBean2;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.DataPlanContract;
import com.nordelin.tjmy.mvp.model.entity.DataPlanBean;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjmy.mvp.presenter.DataPlanPresenter;
import com.nordelin.tjmy.ui.adapter.DataPlanDurationsAdapter;
import com.nordelin.tjmy.ui.adapter.DataPlanModesAdapter;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DataPlanActivity extends BaseActivity<DataPlanContract.Presenter> implements DataPlanContract.View {

    /**
     * One request code covers both the coupon screen and the payment screen, so onActivityResult
     * tells them apart by resultCode instead.
     */
    private static final int DATA_PLAN_REQUEST_CODE = 0x1b6;

    @BindView(R.id.ll_panel)
    LinearLayout llPanel;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_state_desc)
    TextView tvStateDesc;
    @BindView(R.id.gv_duration)
    GridView gvDuration;
    @BindView(R.id.gv_mode)
    GridView gvMode;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.ll_area)
    LinearLayout llarea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_discount_desc)
    TextView tvDiscountDesc;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_action_pay)
    LinearLayout llActionPay;
    @BindView(R.id.tv_cost_total)
    TextView tvCostTotal;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Durations shown in gvDuration; each item's getMonth multiplies the price, and the list is
     * filled only in getDataPlanDetail2Ret.
     */
    private List<DataPlanBean> mList = new ArrayList<>();
    /**
     * Labels for gvMode; position 0 is billing by area and position 1 is billing by rent, matching
     * the cases in updatePayState.
     */
    private List<String> mModeList = new ArrayList<>();
    private DataPlanDurationsAdapter mAdapter;
    private DataPlanModesAdapter mModesAdapter;
    private DataPlanDetailBean mDataPlanDetailBean;
    private DataPlanDetailBean2 mDataPlanDetailBean2;
    /**
     * Coupon picked on the coupon screen; while it is null, the plan's own default coupon from
     * mDataPlanDetailBean2 is used.
     */
    private DiscountCouponBean mDiscountCouponBean;
    /**
     * Set when the rental price is empty; mode 1 taps are then ignored.
     */
    private boolean mDisablePayByRent;

    @Override
    public int gerResId() {
        return R.layout.activity_dataplan;
    }

    @Override
    public DataPlanContract.Presenter setPresenter() {
        return new DataPlanPresenter(this);
    }

    /**
     * Both adapters must exist before the presenter calls back, because the callbacks write into
     * them. Without network neither request runs and the input and pay panels stay hidden.
     */
    @Override
    public void initFragment() {
        initGridView();
        initEditText();
        if (ToolUtils.checkNetwork(this)) {
            updateData();
            presenter.getDataPlanDetail2();
        }
    }

    private void initGridView() {
        if (mAdapter == null) {
            mAdapter = new DataPlanDurationsAdapter(mList);
        }
        gvDuration.setAdapter(mAdapter);
        gvDuration.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's selected position is the single record of the chosen duration,
                // read by showDetail, updatePayState and the pay click.
                mAdapter.setSelectedPosition(position);
                showDetail();
            }
        });

        if (mModesAdapter == null) {
            mModesAdapter = new DataPlanModesAdapter(mModeList);
        }
        gvMode.setAdapter(mModesAdapter);
        gvMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stops the rent mode from being chosen when no rental price exists.
                if (mDisablePayByRent && position == 1) {
                    //不可以按租赁缴费
                    return;
                }
                mModesAdapter.setSelectedPosition(position);
                showDetail();
            }
        });
    }

    private void initEditText() {
        tvArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Prices are read from the beans, not from this text, so the watcher only triggers
                // a refresh once both detail requests have answered.
                if (mDataPlanDetailBean == null || mDataPlanDetailBean2 == null) {
                    return;
                }
                updatePayState();
            }
        });
    }

    /**
     * Needs both a duration and a mode selected; with either at -1 it returns and leaves panel
     * visibility as it was.
     */
    private void showDetail() {
        if (mAdapter.getSelectedPosition() < 0 || mModesAdapter.getSelectedPosition() < 0) {
            return;
        }
        llInput.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.VISIBLE);
        llActionPay.setVisibility(View.VISIBLE);
        updatePayState();
    }

    private void updatePayState() {
        // A coupon the user picked takes precedence over the plan's default coupon.
        DiscountCouponBean discountCouponBean;
        if (mDiscountCouponBean != null) {
            discountCouponBean = mDiscountCouponBean;
        } else {
            discountCouponBean = mDataPlanDetailBean2.getDiscountCoupon();
        }
        switch (mModesAdapter.getSelectedPosition()) {
            case 0:
                llarea.setVisibility(View.VISIBLE);
                tvTips.setText(String.format(Locale.CHINA, "总价=单价（%s%s）*面积*月份%s", mDataPlanDetailBean2.getAreaCharge(),
                        mDataPlanDetailBean2.getAreaChargeUnit(), discountCouponBean == null ? "" : "*折扣"));
                try {
                    // Example: area "100", unit charge "2.5", 12 months and rate 0.8 give
                    // 100*2.5*12*0.8 = 2400. A null or non-numeric string, or a duration index of
                    // -1, throws here and is caught, which blanks the total and disables pay.
                    double totalCost = Double.valueOf(mDataPlanDetailBean2.getStoreTotalArea()) *
                            Double.valueOf(mDataPlanDetailBean2.getAreaCharge()) *
                            mList.get(mAdapter.getSelectedPosition()).getMonth() *
                            (discountCouponBean != null ? discountCouponBean.getCouponRate() : 1.0f);
                    // Locale.CHINA keeps a '.' decimal separator, so the pay click can parse this
                    // text back with Double.valueOf; 2400 shows as "2400.00".
                    tvCostTotal.setText(String.format(Locale.CHINA, "%.2f", totalCost));
                } catch (Exception e) {
                    tvPay.setEnabled(false);
                    tvCostTotal.setText("");
                    return;
                }
                tvPay.setEnabled(true);
                break;
            case 1:
                llarea.setVisibility(View.GONE);
                tvTips.setText(String.format(Locale.CHINA, "总价=租金（%s%s）*月份%s", mDataPlanDetailBean2.getSpaceRentalPrice(),
                        mDataPlanDetailBean2.getSpaceRentalPriceUnit(), discountCouponBean == null ? "" : "*折扣"));
                try {
                    // Example: rental price "100" for 6 months with no coupon gives 100*6*1.0 =
                    // 600.00.
                    double totalCost = Double.valueOf(mDataPlanDetailBean2.getSpaceRentalPrice()) *
                            mList.get(mAdapter.getSelectedPosition()).getMonth() *
                            (discountCouponBean != null ? discountCouponBean.getCouponRate() : 1.0f);
                    tvCostTotal.setText(String.format(Locale.CHINA, "%.2f", totalCost));
                } catch (Exception e) {
                    tvPay.setEnabled(false);
                    tvCostTotal.setText("");
                    return;
                }
                tvPay.setEnabled(true);
                break;
            // Reached when no mode is selected (-1).
            default:
                tvTips.setText("");
                tvCostTotal.setText("");
                tvPay.setEnabled(false);
                break;
        }
    }

    /**
     * Shows a cancellable loading indicator and requests the plan status; it is also reused to
     * refresh after a payment.
     */
    private void updateData() {
        ToolUtils.showLoadingCanCancel(this);
        presenter.getDataPlanDetail();
    }

    /**
     * Resets the screen after a payment: drops the picked coupon, restores the default coupon
     * text, deselects the duration and hides the panels. The mode selection is kept, so
     * updatePayState hits index -1 and falls into its catch, leaving the total blank and pay
     * disabled.
     */
    private void clearInput() {
        mDiscountCouponBean = null;
        tvDiscountDesc.setText(mDataPlanDetailBean2.getDiscountCoupon() == null ? "" : mDataPlanDetailBean2.getDiscountCoupon().getCouponRateDesc());
        mAdapter.setSelectedPosition(-1);
        mAdapter.notifyDataSetChanged();
        llInput.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        llActionPay.setVisibility(View.GONE);
        updatePayState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != DATA_PLAN_REQUEST_CODE) {
            return;
        }
        switch (resultCode) {
            // The payment screen finished with success, so the status is refreshed and the
            // previous choices are cleared.
            case DataPlanPayActivity.DATA_PLAN_PAY_RESULT_CODE:
                //刷新数据
                updateData();
                //清空输入，
                clearInput();
                break;
            case DataPlanDiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE:
                if (data == null) {
                    return;
                }
                // When the coupon screen confirms an empty code, its result has no "bean" extra,
                // so this becomes null and the default coupon applies again.
                mDiscountCouponBean = data.getParcelableExtra("bean");
                DiscountCouponBean discountCouponBean = mDiscountCouponBean != null ? mDiscountCouponBean
                        : (mDataPlanDetailBean2 == null ? null : mDataPlanDetailBean2.getDiscountCoupon());
                tvDiscountDesc.setText(discountCouponBean == null ? "" : discountCouponBean.getCouponRateDesc());
                // The total can only be recomputed once the price data has arrived.
                if (mDataPlanDetailBean2 != null) {
                    updatePayState();
                }
                break;
        }
    }

    @OnClick({R.id.ll_discounts, R.id.tv_pay, R.id.tv_zone_desc, R.id.tv_area_title, R.id.iv_tips, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_tips:
            case R.id.tv_area_title:
                NordelinDialogs.showTipDialog(this, "店铺使用总面积说明", "面积指您所有实体展厅的总面积。若面积与实际不符合，可联系客服或您的vr顾问进行调整。", "我知道了");
                break;
            case R.id.ll_discounts:
                // Passes the current coupon so the coupon screen can prefill its code.
                startActivityForResult(new Intent(this, DataPlanDiscountCouponActivity.class)
                        .putExtra("coupon", mDiscountCouponBean), DATA_PLAN_REQUEST_CODE);
                break;
            case R.id.tv_pay:
                // Pay needs a chosen duration; the amount sent on is the total parsed from the
                // displayed text.
                if (mAdapter.getSelectedPosition() < 0) {
                    return;
                }
                startActivityForResult(new Intent(this, DataPlanPayActivity.class)
                        .putExtra("bean", mList.get(mAdapter.getSelectedPosition()))
                        .putExtra("amount", Double.valueOf(tvCostTotal.getText().toString().trim()))
                        .putExtra("coupon", mDiscountCouponBean), DATA_PLAN_REQUEST_CODE);
                break;
            case R.id.tv_zone_desc:
                NordelinDialogs.showTipDialog(this, "空间说明", "100元租金/每个月套餐含200GB的阿里云商业空间点击储存量", "我知道了");
                break;
        }
    }

    @Override
    public void getDataPlanDetailRet(DataPlanDetailBean bean) {
        mDataPlanDetailBean = bean;
        // The panel's selected state and the texts switch between an opened plan with its expiry
        // and a not-yet-opened state.
        if (bean.isOpened()) {
            llPanel.setSelected(true);
            tvEndTime.setText(bean.getExpireTime());
            tvStateDesc.setText(bean.getStateDesc());
        } else {
            llPanel.setSelected(false);
            tvEndTime.setText("尚未开通");
            tvStateDesc.setText("");
        }
    }

    @Override
    public void getDataPlanDetail2Ret(DataPlanDetailBean2 bean2) {
        // Fills all price-dependent state and then calls showDetail, which reveals the panels and
        // computes the first total. Setting tvArea first triggers the watcher, which refreshes
        // only if the status answer has already arrived.
        mDataPlanDetailBean2 = bean2;
        tvArea.setText(mDataPlanDetailBean2.getStoreTotalArea());
        mList.addAll(bean2.getLeasings());
        // Preselects the last duration, e.g. position 2 of three items, or -1 when the list is
        // empty.
        mAdapter.setSelectedPosition(mList.size() == 0 ? -1 : mList.size() - 1);
        mAdapter.notifyDataSetChanged();

        mModeList.add("按面积租赁");
        mModeList.add("按租金租赁");
        // An empty rental price disables the rent mode, while mode 0 is selected regardless.
        mDisablePayByRent = TextUtils.isEmpty(bean2.getSpaceRentalPrice());
        mModesAdapter.setSelectedPosition(0);//directly set to this mode
        mModesAdapter.notifyDataSetChanged();
        if (mDataPlanDetailBean2.getDiscountCoupon() != null) {
            tvDiscountDesc.setText(mDataPlanDetailBean2.getDiscountCoupon().getCouponRateDesc());
        }

        showDetail();
    }
}
