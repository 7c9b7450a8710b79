/*
 * Serves as a menu of space-management entries, nearly all of which just start another screen. The
 * invite code comes from the launching intent. The user id for posters and the menu permissions
 * for the merchant entry come from the login manager's personal info. The 图景秀 entry fetches the
 * user's templates over the network and offers them in a bottom sheet. Logout only sets a result
 * code after confirmation; no sign-out happens in this class.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.TujingxiuBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 空间管理：邀请码，空间资源、我的音乐、图景秀、图景卡、同城快送、海报、认证与协议、工厂、我的团队、可接项目、找回订单、客资登记、商户管理（菜单 263）、云商空间、优惠说明与广告的入口；退出登录返回 3009
 */
public class SpaceManagementActivity extends BaseActivity {
    public static final int LOGOUT_RESULT_CODE = 3009;

    @Override
    public int gerResId() {
        return R.layout.activity_spacemanagement;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        String invitedCode = getIntent().getStringExtra("invitedCode");
        ((TextView) findViewById(R.id.tv_invite_code)).setText(invitedCode == null ? "" : "邀请码：" + invitedCode);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.ll_space_resource).setOnClickListener(v -> SpaceResourceActivity.gotoMine(this));
        findViewById(R.id.ll_my_music_mgt).setOnClickListener(v -> startActivity(new Intent(this, MyMusicMgtActivity.class)));
        findViewById(R.id.ll_tujingxiu).setOnClickListener(v -> showTujingxiu());
        findViewById(R.id.ll_tujingka).setOnClickListener(v -> startActivity(new Intent(this, TujingkaActivity.class)));
        findViewById(R.id.ll_city_express).setOnClickListener(v -> startActivity(new Intent(this, CityExpressMgtActivity.class)));
        // The poster entry passes the user's id twice: as a plain argument and inside the share
        // address built from it.
        findViewById(R.id.ll_posters).setOnClickListener(v -> PostersActivity.startForQrCode(this, "海报", "space",
                NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                "https://www.share.example/mobile_space?uid=" + NordelinLoginManager.getInstance().getPersonalInfo().getUid()));
        findViewById(R.id.ll_certification).setOnClickListener(v -> startActivity(new Intent(this, CertificationApplyActivity.class)));
        findViewById(R.id.ll_join_agreement).setOnClickListener(v -> startActivity(new Intent(this, JoinAgreementActivity.class)));
        findViewById(R.id.ll_factories).setOnClickListener(v -> startActivity(new Intent(this, FactoryListActivity.class)));
        findViewById(R.id.ll_my_team).setOnClickListener(v -> startActivity(new Intent(this, GaroupDetailActivity.class)));
        findViewById(R.id.ll_receiving_projects).setOnClickListener(v -> startActivity(new Intent(this, ReceivingProjectsActivity.class)));
        findViewById(R.id.ll_find_order).setOnClickListener(v -> startActivity(new Intent(this, FindOrderActivity.class)));
        findViewById(R.id.ll_release_house_shooting_demand).setOnClickListener(v -> startActivity(new Intent(this, ReleaseHouseShootingDemandActivity.class)));
        // The merchant entry is visible only when the user's menu list contains the merchandise
        // release permission. The click listener below is still set, but a gone view cannot be
        // tapped.
        findViewById(R.id.ll_merchant_mgt).setVisibility(NordelinLoginManager.getInstance().getPersonalInfo().getMenus()
                .contains(UIPermissions.SPACE_MGT.MERCHANDISE_RELEASE_MGT) ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_merchant_mgt).setOnClickListener(v -> startActivity(new Intent(this, MerchantMgtActivity.class)));
        findViewById(R.id.ll_data_plan).setOnClickListener(v -> startActivity(new Intent(this, DataPlanActivity.class)));
        findViewById(R.id.ll_discounts_mgt).setOnClickListener(v -> startActivity(new Intent(this, DiscountsManagementActivity.class)));
        findViewById(R.id.ll_ad_category_mgt).setOnClickListener(v -> startActivity(new Intent(this, AdCategoryMgtActivity.class)));
        findViewById(R.id.ll_ad_task_hall).setOnClickListener(v -> startActivity(new Intent(this, AdTaskHallActivity.class)));
        findViewById(R.id.ll_ad_promotion_tasks).setOnClickListener(v -> startActivity(new Intent(this, AdPromotionTasksActivity.class)));
        findViewById(R.id.ll_ad_wallet).setOnClickListener(v -> startActivity(new Intent(this, AdWalletActivity.class)));
        findViewById(R.id.ll_ad_purchase_history).setOnClickListener(v -> startActivity(new Intent(this, AdPurchaseHistoryActivity.class)));
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            // A tap rejected by ToolUtils.isInvalidClick does not open another dialog.
            if (ToolUtils.isInvalidClick()) return;
            // Cancelling leaves the screen open; only the confirm callback sets the logout code
            // and finishes.
            NordelinDialogs.showConfirmDialogSingleton(this, "提示", "确认退出登录？", null, () -> {
                setResult(LOGOUT_RESULT_CODE);
                finish();
            });
        });
    }

    /** 图景秀：列出我的模板，选中的打开图景秀 */
    private void showTujingxiu() {
        // Requests the first page of up to 20 templates for the current user on the io scheduler
        // and handles the reply on the main thread. Only this one page is ever offered.
        BaseClient.getNordelinApi().getTujingxiuList(NordelinLoginManager.getInstance().getPersonalInfo().getUid(), 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<TujingxiuBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<TujingxiuBean>> response) {
                        // A non-zero code or missing data stops here with nothing shown; onError
                        // below likewise shows nothing.
                        if (response.code != 0 || response.data == null) return;
                        List<TujingxiuBean> list = response.data.getList();
                        String[] items = new String[list.size()];
                        // Titles are copied in list order, so a position in the sheet maps
                        // straight back to the same index in list.
                        for (int i = 0; i < items.length; i++) items[i] = list.get(i).getShareTitle();
                        // With no templates the sheet still opens, titled 暂无图景秀 and with no items
                        // to pick.
                        NordelinDialogs.showItemBottomSheet(SpaceManagementActivity.this, items.length == 0 ? "暂无图景秀" : "图景秀", null, new NordelinDialogs.ItemClickCallback() {
                            @Override
                            public void onItemClick(int position) {
                                // The chosen bean is passed whole under the key bean.
                                startActivity(new Intent(SpaceManagementActivity.this, TujingxiuViewerActivity.class).putExtra("bean", list.get(position)));
                            }

                            @Override
                            public void onCancel() {
                            }
                        }, items);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, this));
    }
}
