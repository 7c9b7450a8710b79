/*
 * Menu screen for a WeChat store merchant: onClick maps each tile's view id to the activity it
 * opens and shows a placeholder message for any other id. It has no presenter and loads no data
 * itself.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * 微信小店商户助手：基础功能（添加商品、商品列表、订单、销售收入）与营销（带货推广、分享商品、店铺展示）的入口
 */
public class WxMerchantMgtActivity extends BaseActivity {
    @BindView(R.id.ll_menu_base)
    LinearLayout llMenuBase;
    @BindView(R.id.ll_menu_marketing)
    LinearLayout llMenuMarketing;
    @BindView(R.id.ll_menu_base_row_1)
    LinearLayout llMenuBaseRow1;
    @BindView(R.id.ll_menu_base_row_2)
    LinearLayout llMenuBaseRow2;
    @BindView(R.id.ll_menu_marketing_row_1)
    LinearLayout llMenuMarketingRow1;
    @BindView(R.id.ll_menu_marketing_row_2)
    LinearLayout llMenuMarketingRow2;
    @BindView(R.id.ll_add_goods)
    LinearLayout llAddGoods;
    @BindView(R.id.ll_goods_list)
    LinearLayout llGoodsList;
    @BindView(R.id.ll_order_mgt)
    LinearLayout llOrderMgt;
    @BindView(R.id.ll_sales_income)
    LinearLayout llSalesIncome;
    @BindView(R.id.ll_goods_promotion_mgt)
    LinearLayout llGoodsPromotionMgt;
    @BindView(R.id.ll_share_goods_list)
    LinearLayout llShareGoodsList;
    @BindView(R.id.ll_store_show_mgt)
    LinearLayout llStoreShowMgt;
    @BindView(R.id.ll_daihuo)
    LinearLayout llDaihuo;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_third_party_services)
    LinearLayout llThirdPartyServices;
    @BindView(R.id.ll_deppon)
    LinearLayout llDeppon;
    @BindView(R.id.ll_wanshifu)
    LinearLayout llWanshifu;

    @Override
    public int gerResId() {
        return R.layout.activity_wxmerchantmgt;
    }

    /**
     * Returns null because this screen makes no requests.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // Only sets the status bar color; nothing is fetched here.
        ToolUtils.statusBarColor(this);
    }

    public void onClick(View view) {
        // Taps rejected by ToolUtils.isInvalidClick are ignored before any screen opens.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_add_goods:
                // Started without a productId, so WxEditGoodsActivity opens in add mode.
                startActivity(new Intent(this, WxEditGoodsActivity.class));
                break;
            case R.id.ll_goods_list:
                startActivity(new Intent(this, WxGoodsListActivity.class));
                break;
            case R.id.ll_order_mgt:
                startActivity(new Intent(this, MerchandiseOrdersMgtActivity.class));
                break;
            case R.id.ll_sales_income:
                startActivity(new Intent(this, IncomesActivity.class));
                break;
            case R.id.ll_goods_promotion_mgt:
                startActivity(new Intent(this, MyMerchandiseMgtActivity.class));
                break;
            case R.id.ll_share_goods_list:
                // Started without modelUid, so WxGoodsShareActivity shares the whole goods list.
                startActivity(new Intent(this, WxGoodsShareActivity.class));
                break;
            case R.id.ll_store_show_mgt:
                startActivity(new Intent(this, WechatManagementActivity.class));
                break;
            case R.id.ll_daihuo:
                startActivity(new Intent(this, DaihuoActivity.class));
                break;
            default:
                // 公告与第三方服务（德邦、万师傅）尚未开放
                showMsg("敬请期待");
                break;
        }
    }
}
