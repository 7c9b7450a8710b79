/*
 * Shows the tujingka menu page, where each entry row and its divider appear only if the logged-in
 * user's menu permission list from NordelinLoginManager contains the matching UIPermissions code.
 * The back button and the rows share one onClick handler, and the orders row opens
 * MerchandiseOrdersActivity.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;

import java.util.List;

public class TujingkaActivity extends BaseActivity {
    private static final int TUJINGKA_REQUEST_CODE = 3178;
    public static final int TUJINGKA_RESULT_CODE = 178;
    @BindView(R.id.ll_orders)
    LinearLayout llOrders;
    @BindView(R.id.boundary_orders)
    View boundaryOrders;
    @BindView(R.id.ll_renting)
    LinearLayout llRenting;
    @BindView(R.id.boundary_renting)
    View boundaryRenting;
    @BindView(R.id.ll_buy_house)
    LinearLayout llBuyHouse;
    @BindView(R.id.boundary_buy_house)
    View boundaryBuyHouse;
    @BindView(R.id.ll_online_shopping)
    LinearLayout llOnlineShopping;
    @BindView(R.id.boundary_online_shopping)
    View boundaryOnlineShopping;

    @Override
    public void initFragment() {
        // This method only ever switches views to VISIBLE and never hides any, so with a null or
        // empty list, or a missing code, each row keeps the visibility its layout declares.
        List<Integer> menus = NordelinLoginManager.getInstance().getPersonalInfo().getMenus();
        if (menus != null && menus.size() > 0) {
            // Each check is independent, so any subset of the four rows can show, and a row and
            // its boundary divider are always switched together.
            if (menus.contains(UIPermissions.SPACE_MGT.TUJINGKA.MY_ORDERS)) {
                llOrders.setVisibility(View.VISIBLE);
                boundaryOrders.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.TUJINGKA.PREFERENTIAL_RENT_HOUSE)) {
                llRenting.setVisibility(View.VISIBLE);
                boundaryRenting.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.TUJINGKA.PREFERENTIAL_BUY_HOUSE)) {
                llBuyHouse.setVisibility(View.VISIBLE);
                boundaryBuyHouse.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.TUJINGKA.PREFERENTIAL_ONLINE_SHOPPING)) {
                llOnlineShopping.setVisibility(View.VISIBLE);
                boundaryOnlineShopping.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.ll_orders, R.id.ll_renting, R.id.ll_buy_house, R.id.ll_online_shopping})
    public void onClick(View view) {
        // Dispatch is by the clicked view's id, and btn_back runs the normal back navigation for
        // this screen.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_orders:
                // 订单管理
                startActivity(new Intent(this, MerchandiseOrdersActivity.class));
                break;
            case R.id.ll_renting:
                // 租房管理

                break;
            case R.id.ll_buy_house:
                // 买房管理

                break;
            case R.id.ll_online_shopping:
                // 网购管理

                break;
        }
    }

    /**
     * Layout for this screen; it must contain every id that TujingkaActivity_ViewBinding looks up,
     * because each lookup there is required and fails when the view is absent.
     */
    @Override
    public int gerResId() {
        return R.layout.activity_tujingka;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
