/*
 * Shows one goods-sale income record, passed as the serializable extra "bean", by filling a fixed
 * set of text views from it; there is no presenter and no loading.
 */
package com.nordelin.tjmy.ui.activity;

import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.bean.callback.IncomeRecBean;
import com.nordelin.tjmy.bean.callback.IncomeRecGoodsSaleBean;

import java.util.Locale;

/**
 * 商品销售收入详情，记录由 "bean" 传入
 */
public class IncomeDetailGoodsSaleActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_incomedetailgoodssale;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        IncomeRecBean bean = (IncomeRecBean) getIntent().getSerializableExtra("bean");
        // Without a record only the back button is wired, and the views keep their layout text.
        // Amounts use two decimals, so a return amount of 12.5 shows as "+12.50元". The buyer name
        // is filled only when the record is an IncomeRecGoodsSaleBean and is empty otherwise.
        if (bean == null) return;
        ((TextView) findViewById(R.id.tv_income)).setText(String.format(Locale.CHINA, "+%.2f元", bean.getReturnAmount()));
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getGoodsName());
        ((TextView) findViewById(R.id.tv_price)).setText(String.format(Locale.CHINA, "%.2f元", bean.getTradeFee()));
        ((TextView) findViewById(R.id.tv_buyer_name)).setText(bean instanceof IncomeRecGoodsSaleBean ? ((IncomeRecGoodsSaleBean) bean).getBuyerName() : "");
        ((TextView) findViewById(R.id.tv_state)).setText(bean.getStateDesc());
        ((TextView) findViewById(R.id.tv_time)).setText(bean.getTradeTime());
        ((TextView) findViewById(R.id.tv_trade_no)).setText(bean.getOutTradeNo());
    }
}
