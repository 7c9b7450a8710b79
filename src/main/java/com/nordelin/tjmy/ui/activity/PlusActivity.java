/*
 * Shows the publish menu: each option starts its screen and finishes this one, and the close icon
 * and outside area just finish it. The market option is shown only when the menus in
 * NordelinLoginManager's personal info include UIPermissions.PLUS.MARKET; tapping it fetches
 * market projects directly through BaseClient and lists them in a bottom sheet, whose selection
 * opens the project detail.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.ProjectMarketBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发布菜单：上传空间素材、发布商品、作品市场（菜单权限 158）、预约拍摄
 */
public class PlusActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_plus;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter: showMarket calls the API itself.
        return null;
    }

    @Override
    public void initFragment() {
        findViewById(R.id.tv_plus_space_resource).setOnClickListener(v -> {
            // Each option finishes the menu after starting its target, so back from there skips
            // the menu.
            SpaceResourceActivity.gotoMine(this);
            finish();
        });
        findViewById(R.id.tv_plus_merchandise).setOnClickListener(v -> {
            startActivity(new Intent(this, MerchandiseReleaseActivity.class));
            finish();
        });
        findViewById(R.id.tv_plus_shooting).setOnClickListener(v -> {
            startActivity(new Intent(this, VisitingShootingActivity.class));
            finish();
        });
        View market = findViewById(R.id.tv_plus_market);
        // With GONE set when the permission is absent, showMarket is unreachable for such users.
        market.setVisibility(NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.PLUS.MARKET) ? View.VISIBLE : View.GONE);
        market.setOnClickListener(v -> showMarket());
        View.OnClickListener close = v -> finish();
        findViewById(R.id.iv_plus_close).setOnClickListener(close);
        findViewById(R.id.v_plus_outside).setOnClickListener(close);
    }

    /** 作品市场：列出上架市场的作品，选中的打开市场作品详情 */
    private void showMarket() {
        BaseClient.getNordelinApi().searchMarketProject(null, null, null, null, null, 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ProjectMarketBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ProjectMarketBean>> response) {
                        // A non-zero code or missing data shows nothing and leaves the menu open.
                        if (response.code != 0 || response.data == null) return;
                        List<ProjectMarketBean> list = response.data.getList();
                        // items is built in the same order as list, so a sheet position indexes
                        // straight into list.
                        String[] items = new String[list.size()];
                        // Each label is the model name, two spaces, then the price tag.
                        for (int i = 0; i < items.length; i++)
                            items[i] = list.get(i).getModelName() + "  " + list.get(i).getPriceTag();
                        // An empty result still opens the sheet, titled "市场暂无作品" and with no items
                        // to pick.
                        NordelinDialogs.showItemBottomSheet(PlusActivity.this, items.length == 0 ? "市场暂无作品" : "作品市场", null, new NordelinDialogs.ItemClickCallback() {
                            @Override
                            public void onItemClick(int position) {
                                // The chosen bean travels under the extra key "ProjectMarketBean";
                                // the menu then finishes.
                                startActivity(new Intent(PlusActivity.this, MarketProjectDetailActivity.class).putExtra("ProjectMarketBean", list.get(position)));
                                finish();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }, items);
                    }

                    // Request errors are ignored here; the menu stays open.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, this));
    }
}
