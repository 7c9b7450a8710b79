/*
 * Shows merchandise stats and links to the merchant's goods pages. When initFragment runs, it asks
 * the presenter for stats, and getMerchandiseStatsRet shows the on-offer, in-warehouse and
 * sold-out counts. Its rows open the merchandise list, the release page or order management.
 * Returning from the release page with its release result code brings up a cancellable loading
 * indicator and a fresh stats request.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.MerchandiseStatsBean;
import com.nordelin.tjmy.mvp.contract.MerchantMgtContract;
import com.nordelin.tjmy.mvp.presenter.MerchantMgtPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * 商户管理
 */

public class MerchantMgtActivity extends BaseActivity<MerchantMgtContract.Presenter> implements MerchantMgtContract.View {
    @BindView(R.id.tv_on_offer_count)
    TextView tvOnOfferCount;
    @BindView(R.id.tv_in_warehouse_count)
    TextView tvInWarehouseCount;
    @BindView(R.id.tv_sold_out_count)
    TextView tvSoldOutCount;

    /**
     * Tags the release-page launch so onActivityResult can tell that result from others.
     */
    private final static int MERCHANT_MGT_REQUEST_CODE = 0x22a;

    @Override
    public void initFragment() {
        // Results come back through getMerchandiseStatsRet; no loading indicator is shown for this
        // first request.
        presenter.getMerchandiseStats();
    }

    @Override
    public MerchantMgtContract.Presenter setPresenter() {
        return new MerchantMgtPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.ll_on_offer, R.id.ll_in_warehouse, R.id.ll_sold_out
            , R.id.ll_order_mgt, R.id.ll_release_merchant, R.id.ll_clerk_mgt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_on_offer:
                MerchandiseMgtActivity.startActivity(this, 0); //0--在售
                break;
            case R.id.ll_in_warehouse:
                MerchandiseMgtActivity.startActivity(this, 1); //1--在仓库中
                break;
            case R.id.ll_sold_out:
                // Index 2 for the sold-out row, after 0 and 1 above.
                MerchandiseMgtActivity.startActivity(this,2);
                break;
            case R.id.ll_release_merchant:
                // Started for a result so that a successful release can refresh the counts in
                // onActivityResult.
                startActivityForResult(new Intent(this, MerchandiseReleaseActivity.class), MERCHANT_MGT_REQUEST_CODE);
                break;
            case R.id.ll_order_mgt:
                startActivity(new Intent(this, MerchandiseOrdersMgtActivity.class));
                break;
            case R.id.ll_clerk_mgt:
                break;
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_merchantmgt;
    }

    @Override
    public void getMerchandiseStatsRet(MerchandiseStatsBean bean) {
        // Fills the three counters in the same order as the rows: selling, in warehouse, sold out.
        tvOnOfferCount.setText(String.valueOf(bean.getSellingQuantity()));
        tvInWarehouseCount.setText(String.valueOf(bean.getInWarehouseQuantity()));
        tvSoldOutCount.setText(String.valueOf(bean.getSoldOutQuantity()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3425: result code set by the release page after a successful release
        if (requestCode == MERCHANT_MGT_REQUEST_CODE && resultCode == MerchandiseReleaseActivity.MERCHANDISE_RELEASE_RESULT_CODE) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getMerchandiseStats();
        }
    }
}
