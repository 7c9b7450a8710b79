/*
 * Shows the details of one income record, read as a parcelable IncomeRecordBean from the "bean"
 * intent extra. It uses a layout shared by five record kinds, chosen by the integer "type" extra.
 * initFragment wires the back button first. A single switch then decides which rows are hidden or
 * shown, how rows are labeled, and which bean getters fill them. Amounts are shown with two
 * decimals followed by the yuan sign, and the trade time is filled after the switch.
 */
package com.nordelin.tjmy.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.bean.callback.IncomeRecordBean;

import java.util.Locale;

/**
 * 收入详情
 */
public class IncomeDetailActivity extends BaseActivity {
    /**
     * Values of the "type" extra for the first three kinds; kinds 3 and 4 are matched by bare
     * literals in the switch.
     */
    public static final int TYPE_PROJECT = 0;
    public static final int TYPE_PROJECT_PROMOTION = 1;
    public static final int TYPE_FLOW_PROMOTION = 2;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.ll_seller)
    LinearLayout llSeller;
    @BindView(R.id.ll_buyer)
    LinearLayout llBuyer;
    @BindView(R.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_seller_title)
    TextView tvSellerTitle;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.ll_income_type_item1)
    LinearLayout llIncomeTypeItem1;
    @BindView(R.id.tv_income_type_item1)
    TextView tvIncomeTypeItem1;
    @BindView(R.id.tv_income_type_item1_value)
    TextView tvIncomeTypeItem1Value;
    @BindView(R.id.ll_income_type_item2)
    LinearLayout llIncomeTypeItem2;
    @BindView(R.id.tv_income_type_item2)
    TextView tvIncomeTypeItem2;
    @BindView(R.id.tv_income_type_item2_value)
    TextView tvIncomeTypeItem2Value;
    @BindView(R.id.tv_income_type_title)
    TextView tvIncomeTypeTitle;
    @BindView(R.id.tv_income_type_value)
    TextView tvIncomeTypeValue;
    @BindView(R.id.tv_trade_no)
    TextView tvTradeNo;
    @BindView(R.id.boundary_buyer)
    View boundaryBuyer;
    @BindView(R.id.boundary_seller)
    View boundarySeller;
    @BindView(R.id.ll_works)
    LinearLayout llWorks;
    @BindView(R.id.tv_works)
    TextView tvWorks;
    @BindView(R.id.boundary_works)
    View boundaryWorks;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.boundary_price)
    View boundaryPrice;
    @BindView(R.id.ll_discount_desc)
    LinearLayout llDiscountDesc;
    @BindView(R.id.tv_discount_desc)
    TextView tvDiscountDesc;
    @BindView(R.id.ll_photographer_cost)
    LinearLayout llPhotographerCost;
    @BindView(R.id.ll_marketing_cost)
    LinearLayout llMarketingCost;
    @BindView(R.id.boundary_photographer_cost)
    View boundaryPhotographerCost;
    @BindView(R.id.boundary_marketing_cost)
    View boundaryMarketingCost;
    @BindView(R.id.tv_marketing_cost)
    TextView tvMarketingCost;
    @BindView(R.id.tv_photographer_cost)
    TextView tvPhotographerCost;


    @Override
    public int gerResId() {
        return R.layout.activity_incomedetail;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // Wired before the null check, so the screen can still be closed when no bean was passed.
        btnBack.setOnClickListener(v -> onBackPressed());

        // An absent type extra yields 0, which is TYPE_PROJECT.
        int type = getIntent().getIntExtra("type", 0);
        IncomeRecordBean bean = getIntent().getParcelableExtra("bean");
        // Without a bean nothing is filled, including the time, and every row keeps its layout
        // state.
        if(bean == null) return;

        // Each case only changes rows away from their layout defaults, since this runs once per
        // launch; a type outside 0 to 4 matches no case, and only the time is set.
        switch (type){
            case TYPE_PROJECT:
                // Project income hides the seller row. Amounts use Locale.CHINA so the decimal
                // separator is a dot: a trade fee of 12.5 shows as 12.50 followed by the yuan
                // sign, and a return amount of 3 as +3.00 with the same sign.
                llSeller.setVisibility(View.GONE);
                boundarySeller.setVisibility(View.GONE);
                tvName.setText(bean.getGoodsName());
                tvPrice.setText(String.format(Locale.CHINA,"%.2f元", bean.getTradeFee()));
                tvBuyerName.setText(bean.getBuyerName());
                tvIncome.setText(String.format(Locale.CHINA,"+%.2f元", bean.getReturnAmount()));
                tvIncomeTypeValue.setText(bean.getReturnDesc());
                tvTradeNo.setText(bean.getTransactionId());
                break;
            case TYPE_PROJECT_PROMOTION:
                // Project promotion keeps both buyer and seller rows, and fills the same fields as
                // TYPE_PROJECT plus the seller name.
                tvName.setText(bean.getGoodsName());
                tvPrice.setText(String.format(Locale.CHINA,"%.2f元", bean.getTradeFee()));
                tvBuyerName.setText(bean.getBuyerName());
                tvSellerName.setText(bean.getSellerName());
                tvIncome.setText(String.format(Locale.CHINA,"+%.2f元", bean.getReturnAmount()));
                tvIncomeTypeValue.setText(bean.getReturnDesc());
                tvTradeNo.setText(bean.getTransactionId());
                break;
            case TYPE_FLOW_PROMOTION:
                // Flow promotion hides both parties, relabels the price row as a top-up amount,
                // and puts the buyer name in the name row instead.
                llBuyer.setVisibility(View.GONE);
                boundaryBuyer.setVisibility(View.GONE);
                llSeller.setVisibility(View.GONE);
                boundarySeller.setVisibility(View.GONE);
                tvPriceName.setText("充值金额");
                tvName.setText(bean.getBuyerName());
                tvPrice.setText(String.format(Locale.CHINA,"%.2f元", bean.getTradeFee()));
                tvIncome.setText(String.format(Locale.CHINA,"+%.2f元", bean.getReturnAmount()));
                tvIncomeTypeValue.setText(bean.getReturnDesc());
                tvTradeNo.setText(bean.getTransactionId());
                break;
            // Works promotion shows the works, photographer cost and marketing cost rows and hides
            // the buyer row and the name text. It relabels the seller row as the customer and the
            // income type row as a reward ratio. Its trade number comes from getOutTradeNo instead
            // of getTransactionId.
            case 3:
                //作品推广
                llWorks.setVisibility(View.VISIBLE);
                boundaryWorks.setVisibility(View.VISIBLE);
                tvWorks.setText(bean.getGoodsNames());
                tvName.setVisibility(View.GONE);
                tvPriceName.setText("订单总价");
                llPhotographerCost.setVisibility(View.VISIBLE);
                llMarketingCost.setVisibility(View.VISIBLE);
                boundaryPhotographerCost.setVisibility(View.VISIBLE);
                boundaryMarketingCost.setVisibility(View.VISIBLE);
                llBuyer.setVisibility(View.GONE);
                boundaryBuyer.setVisibility(View.GONE);
                tvIncomeTypeTitle.setText("奖励分配系数");
                tvSellerTitle.setText("客户");
                tvSellerName.setText(bean.getDemanderName());
                tvPrice.setText(String.format(Locale.CHINA,"%.2f元", bean.getTradeFee()));
                tvIncome.setText(String.format(Locale.CHINA,"+%.2f元", bean.getReturnAmount()));
                tvPhotographerCost.setText(String.format(Locale.CHINA,"%.2f元", bean.getTakerTradeFee()));
                tvMarketingCost.setText(String.format(Locale.CHINA,"%.2f元", bean.getWorksPromotion1stReturnAmount()));
                // The ratio is shown via String.valueOf, so it appears as Java's default number
                // text rather than in the two-decimal money format.
                tvIncomeTypeValue.setText(String.valueOf(bean.getReturnRatio()));
                tvBuyerName.setText(bean.getCustomerName());
                tvTradeNo.setText(bean.getOutTradeNo());
                break;
            // Shooting cost shows a breakdown in two item rows instead of a price, hides the
            // price, buyer and seller rows, and reports getShootTotal as the income rather than
            // getReturnAmount.
            case 4:
                //拍摄费用
                llWorks.setVisibility(View.VISIBLE);
                boundaryWorks.setVisibility(View.VISIBLE);
                tvWorks.setText(bean.getGoodsNames());
                tvName.setText(bean.getDemanderName());
                tvPriceName.setVisibility(View.GONE);
                llPrice.setVisibility(View.GONE);
                boundaryPrice.setVisibility(View.GONE);
                llIncomeTypeItem1.setVisibility(View.VISIBLE);
                llIncomeTypeItem2.setVisibility(View.VISIBLE);
                // The discount row appears only when the description is non-empty;
                // TextUtils.isEmpty treats a null description as empty too.
                llDiscountDesc.setVisibility(TextUtils.isEmpty(bean.getDiscountRateDesc()) ? View.GONE : View.VISIBLE);
                llBuyer.setVisibility(View.GONE);
                boundaryBuyer.setVisibility(View.GONE);
                llSeller.setVisibility(View.GONE);
                boundarySeller.setVisibility(View.GONE);
                tvIncome.setText(String.format(Locale.CHINA,"+%.2f元", bean.getShootTotal()));
                tvIncomeTypeItem1.setText(bean.getShootVersionDetail());
                tvIncomeTypeItem1Value.setText(String.format(Locale.CHINA,"%.2f元", bean.getShootVersionTotal()));
                tvIncomeTypeItem2.setText(bean.getShootSynthetiseDetail());
                tvIncomeTypeItem2Value.setText(String.format(Locale.CHINA,"%.2f元", bean.getShootSynthetiseTotal()));
                tvDiscountDesc.setText(bean.getDiscountRateDesc());
                tvTradeNo.setText(bean.getOutTradeNo());
                break;
        }
        // Runs for every type, including unmatched ones, as long as a bean was passed.
        tvTime.setText(bean.getTradeTime());
    }

}
