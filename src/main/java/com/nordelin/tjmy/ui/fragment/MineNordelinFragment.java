/*
 * Builds the signed-in user's personal page: a header with name, counts, avatar, cover, city and
 * verification labels, a side drawer menu, and a four-tab pager of the user's own content. Setup
 * in initDate checks login state and either loads base user info first (setUserBaseInfo then asks
 * for the overview) or asks the overview right away; setMineOverview fills the header, posts
 * MineRefreshEvent to the tabs, and requests promotion channels and the profile. Clicks open other
 * screens or bottom sheets, several of them gated by the menu permissions held in
 * NordelinLoginManager. Photo, login and management screens report back through onActivityResult,
 * where request codes 7, 1001 and 3000 plus the result code decide between a cover upload, an
 * avatar upload to OssService, a logout or a refresh. EventBus is registered at the end of
 * initDate and unregistered in onDestroy.
 */
package com.nordelin.tjmy.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.nordelin.tjmy.MainActivity;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.bean.callback.IsAppyCashBean;
import com.nordelin.tjmy.bean.callback.PersonalOverviewBean;
import com.nordelin.tjmy.bean.callback.PromotionChannelBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.bean.callback.WeixinStoreBean;
import com.nordelin.tjmy.cache.GlideCacheUtil;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.dialog.ShareDialog;
import com.nordelin.tjmy.event.HomeProjectRefreshEvent;
import com.nordelin.tjmy.event.LoginRefreshEvent;
import com.nordelin.tjmy.event.MineRefreshEvent;
import com.nordelin.tjmy.event.NewProjectEvent;
import com.nordelin.tjmy.mvp.contract.MineNordelinContract;
import com.nordelin.tjmy.mvp.contract.MineContract;
import com.nordelin.tjmy.mvp.model.entity.OnlineShopBean;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.MineNordelinPresenter;
import com.nordelin.tjmy.mvp.presenter.MinePresenter;
import com.nordelin.tjmy.oss.OSSUploadCallback;
import com.nordelin.tjmy.oss.OssService;
import com.nordelin.tjmy.ui.activity.AboutNordelinActivity;
import com.nordelin.tjmy.ui.activity.BusinessCooperationActivity;
import com.nordelin.tjmy.ui.activity.GetPhotoActivity;
import com.nordelin.tjmy.ui.activity.InvitationFriendActivity;
import com.nordelin.tjmy.ui.activity.MyFansActivity;
import com.nordelin.tjmy.ui.activity.MyFollowsActivity;
import com.nordelin.tjmy.ui.activity.PingduoduoH5Activity;
import com.nordelin.tjmy.ui.activity.RecommendedSpaceCoverActivity;
import com.nordelin.tjmy.ui.activity.SpaceImageMgtActivity;
import com.nordelin.tjmy.ui.activity.SpaceManagementActivity;
import com.nordelin.tjmy.ui.activity.SpaceResourceActivity;
import com.nordelin.tjmy.ui.activity.TaobaoH5Activity;
import com.nordelin.tjmy.ui.activity.UserLoginActivity;
import com.nordelin.tjmy.ui.activity.WxMerchantMgtActivity;
import com.nordelin.tjmy.ui.adapter.HomeVpAdapter;
import com.nordelin.tjmy.utils.AppMarketUtils;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.SPUtil;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心页面
 */
public class MineNordelinFragment extends BaseFragment<MineNordelinContract.Presenter> implements MineNordelinContract.View, MineContract.View {

    /**
     * The fields bound by BindView are filled by ButterKnife from the layout returned by
     * getLayoutId, so they can only be used once the view is built, as in initDate.
     */
    @BindView(R.id.classicheader)
    ClassicsHeader classicheader;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_verified)
    TextView tvVerified;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_won_praise)
    TextView tvWonPraise;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.btn_menu)
    ImageView btnMenu;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_promotion_channels)
    LinearLayout llPromotionChannels;
    @BindView(R.id.ll_online_store)
    LinearLayout llOnlineStore;
    @BindView(R.id.boundary_promotion_channels)
    View boundaryPromotionChannels;
    @BindView(R.id.iv_workspace_cover)
    ImageView ivWorkspaceCover;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_order_assistant)
    ImageView ivOrderAssistant;
    @BindView(R.id.iv_online_store)
    ImageView ivOnlineStore;
    @BindView(R.id.ll_order_assistant)
    LinearLayout llOrderAssistant;
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    @BindView(R.id.rl_navigation_left)
    NavigationView rlNavigationLeft;
    @BindView(R.id.vp_mine_fragment)
    ViewPager viewPager;
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    /**
     * Adapter for viewPager, built over fragmentList and mTitles in initFragment.
     */
    private HomeVpAdapter mHomeVpAdapter;
    /**
     * Holds the four tab pages in the same order as mTitles.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Last overview from setMineOverview; null until the first one arrives, so the share,
     * workspace-manage and profile clicks stop early while it is null. editWorkspaceCoverRet
     * updates its cover URL in place.
     */
    private PersonalOverviewBean mPersonalOverviewBean;
    /**
     * Tab titles; index 1 is the tab selected at start and the one NewProjectEvent picks for a
     * cover work, index 3 the one it picks otherwise.
     */
    private String[] mTitles = {"推荐", "作品", "附近", "喜欢"};
    /**
     * Created lazily on the UI thread in uploadAvatar and cleared in onDestroy, so a delayed
     * refresh still pending at destroy is dropped.
     */
    private Handler mHandler;
    /**
     * Created on first use in setUserBaseInfo with the "Login" store name.
     */
    private SPUtil spUtil;
    /**
     * Second presenter beside the BaseFragment presenter; here it is used only for
     * getUserBaseInfo, whose result comes back to setUserBaseInfo.
     */
    private MinePresenter mMinePresenter;


    @Override
    public void initDate() {
        // The presenter is set up before checkLoginState, which may call
        // mMinePresenter.getUserBaseInfo.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.getContext(getContext());

        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses, so its negation is the collapsed distance in pixels.
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            // Past 129 dp of collapse the title and both header buttons switch to their selected
            // state. For example, if dp2px scales by a density of 3, the limit is 387 px, so an
            // offset of -400 selects them and -300 does not.
            if (-verticalOffset > ToolUtils.dp2px(getContext(), 129)) {
                tvUsername.setSelected(true);
                btnMenu.setSelected(true);
                btnShare.setSelected(true);
            } else {
                tvUsername.setSelected(false);
                btnMenu.setSelected(false);
                btnShare.setSelected(false);
            }
        });

        // The refresh layout and the pager are set up before any data request is made, so results
        // can land on configured views.
        initRefreshLayout();
        initFragment();

        // EventBus registration comes after the login check; a sticky LoginRefreshEvent already
        // posted is delivered to onReceive as soon as register runs, which calls refreshData.
        checkLoginState();
        EventBus.getDefault().register(this);
    }

    @Override
    public MineNordelinContract.Presenter setPresenter() {
        // Builds the main presenter; the BaseFragment field presenter used below for the overview,
        // promotion channels, profile and cover calls is this object.
        return new MineNordelinPresenter(this);
    }

    @Override
    public void getError(Throwable e) {
        // Any reported error ends a pull-to-refresh in the failed state so the header does not
        // keep spinning.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_minealpcer;
    }

    private void initFragment() {
        // The drawer is sized to two thirds of the screen width with integer maths; on a 1080 px
        // wide screen that is 1080 * 2 / 3 = 720 px.
        ViewGroup.LayoutParams layoutParams = rlNavigationLeft.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        rlNavigationLeft.setLayoutParams(layoutParams);

        // The list is cleared first so that running this again cannot add the pages twice.
        fragmentList.clear();
        // List order must match mTitles: index 0 is 推荐, 1 is 作品, 2 is 附近 and 3 is 喜欢.
        fragmentList.add(new MineFootmarksFragment().setMine(true));
        // Pages 0 and 2 are created with setMine(true); pages 1 and 3 are not.
        fragmentList.add(new MineWorksFragment());
        fragmentList.add(new PersonalNearbyProjectsFragment().setMine(true));
        fragmentList.add(new MineLikedProjectsFragment());
        mHomeVpAdapter = new HomeVpAdapter(getChildFragmentManager(), fragmentList, mTitles);
        // All pages stay created, so the liked page also receives the MineRefreshEvent of each refresh.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // The offscreen limit is set before the adapter, so every page is kept alive from the
        // first layout pass.
        viewPager.setAdapter(mHomeVpAdapter);

        // Tab styling is applied before the strip is bound to the pager.
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
        // The pager starts on index 1, the 作品 tab, not on the first tab.
        viewPager.setCurrentItem(1);
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9D9D9D"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        // Selected and unselected tabs use the same 15 sp size, so only colour marks the current
        // tab.
        sliderTabTop.setTextSize(ConvertUtils.sp2px(15));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(15));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(17));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    private void initRefreshLayout() {
        classicheader.setAccentColor(ToolUtils.convertColor("000000"));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Load-more is switched off through setNoMoreData and setEnableLoadMoreWhenContentNotFull;
        // only pull-to-refresh is used.
        refreshLayout.setNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a network the refresh is finished as failed at once and a toast is
                // shown; otherwise the overview request runs and setMineOverview or getError
                // finishes the refresh.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    presenter.getMineOverview();
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * Same network check as the pull-to-refresh listener, but there is no refresh animation to
     * finish, so only the toast is shown offline. Used after login, avatar upload, profile change
     * and LoginRefreshEvent.
     */
    public void refreshData() {
        if (ToolUtils.isOpenNetwork(getActivity())) {
            presenter.getMineOverview();
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    private void checkLoginState() {
        if (SealsApplication.getLoginStatus()) {
            if (ToolUtils.isOpenNetwork(getActivity())) {
                // A uid of 0 or no IM user info counts as not yet loaded; base info is fetched
                // first, and setUserBaseInfo requests the overview once it is saved.
                if (NordelinLoginManager.getInstance().getPersonalInfo().getUid() == 0 || JMessageClient.getMyInfo() == null) {
                    mMinePresenter.getUserBaseInfo();
                } else {
                    presenter.getMineOverview();
                }
            } else {
                showMsg("网络连接超时");
            }
        } else {
            // The login screen result comes back in onActivityResult under request code 1001.
            startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1001);
        }
    }

    @OnClick({R.id.tv_follow, R.id.tv_fans, R.id.tv_follow_title, R.id.tv_fans_title, R.id.btn_menu, R.id.iv_avatar, R.id.btn_share,
            R.id.iv_workspace_cover, R.id.tv_share_app, R.id.tv_encourage, R.id.tv_my_orders, R.id.tv_clear_cache,
            R.id.tv_workspace_manage, R.id.tv_merchant_assistant, R.id.tv_business_cooperation, R.id.tv_profile,
            R.id.tv_about, 2131232019})
    public void onClick(View view) {
        // When ToolUtils.isInvalidClick reports true, the click is dropped before any branch below
        // runs.
        if (ToolUtils.isInvalidClick()) {
            return;
        }

        // The raw number in the OnClick list has no case here, so a click on that view passes the
        // guard and does nothing.
        switch (view.getId()) {
            case R.id.btn_menu:
                // The menu button toggles the drawer: it closes it when open and opens it
                // otherwise.
                if (dlMain.isDrawerOpen(rlNavigationLeft)) {
                    dlMain.closeDrawer(rlNavigationLeft);
                } else {
                    dlMain.openDrawer(rlNavigationLeft);
                }
                break;

            case R.id.iv_avatar:
                // The avatar menu opens only when the user's menu permissions include the avatar
                // entry; otherwise the tap does nothing.
                if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.AVATAR)) {
                    showAvatarMenuDialog();
                }
                break;
            case R.id.btn_share:
                if (mPersonalOverviewBean == null) {
                    return;
                }
                // The share dialog receives the avatar URL in the position after the page URL, and
                // again as the QR code image.
                String name = mPersonalOverviewBean.getAvatarUrl();
                // The shared address carries the profile uid; with the invite-code permission, a
                // code parameter is appended, so uid 42 and code AB12 end in uid=42&code=AB12.
                String url = String.format(Locale.CHINA, "https://www.share.example/mobile_space?uid=%s", mPersonalOverviewBean.getUid());

                if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.ACQUIRE_CERTIFIED_CUSTOMER.INVITED_CODE_SHARE_MY_SPACE)) {
                    url += String.format(Locale.CHINA, "&code=%s", NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode());
                }
                // The share listener shows a cancellable loading dialog on start and closes it on
                // result, error or cancel; on error the throwable's message is toasted when one is
                // given.
                ShareDialog dialog = ShareDialog.of(getActivity())
                        .shareInfo(url, name, mPersonalOverviewBean.getName(), mPersonalOverviewBean.getProfile())
                        .qrCodeInfo(mPersonalOverviewBean.getAvatarUrl(), mPersonalOverviewBean.getName(), "")
                        .showRecordButton(false)
                        .enableMicroOfficialWebsite()
                        .sharelistener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                ToolUtils.showLoadingCanCancel(getActivity());
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToolUtils.cancelDialog2();
                                if (throwable != null) {
                                    ToastUtils.showShort(throwable.getMessage());
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                            }
                        });

                // The business card and poster options are each added only when their permission
                // is in the user's menus, after the base dialog is built.
                if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.SPACE_SHARE.BUSINESS_CARD))
                    dialog.enableBusinessCard();
                if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.SPACE_SHARE.POSTER))
                    dialog.enableGeneratePoster(mPersonalOverviewBean.getUid(), "space");
                dialog.show();
                break;
            case R.id.iv_workspace_cover:
                // Item positions follow the label order passed at the end: 0 camera, 1 album, 2
                // recommended backgrounds, 3 resource manager.
                NordelinDialogs.showItemBottomSheet(getContext(), "修改背景", null, new NordelinDialogs.ItemClickCallback() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                // Both photo options use request code 7, which onActivityResult
                                // reads as a cover change; the camera option passes 1 as the first
                                // argument and the album option 0, as in the avatar sheet.
                                GetPhotoActivity.startForResult(MineNordelinFragment.this, 1, 0, 7);
                                break;
                            case 1:
                                GetPhotoActivity.startForResult(MineNordelinFragment.this, 0, 0, 7);
                                break;
                            case 2:
                                // The recommended-cover screen also uses request code 7 and
                                // returns a cover id instead of a file.
                                startActivityForResult(new Intent(getContext(), RecommendedSpaceCoverActivity.class), 7);
                                break;
                            case 3:
                                // The resource manager is started without a result, so nothing
                                // here reacts when it closes.
                                SpaceResourceActivity.gotoMine(requireContext());
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }, "拍一张", "从相册中选择", "系统推荐背景", "管理我的空间资源");
                break;
            case R.id.tv_follow:
            case R.id.tv_follow_title:
                startActivity(new Intent(getContext(), MyFollowsActivity.class));
                break;
            case R.id.tv_fans:
            case R.id.tv_fans_title:
                startActivity(new Intent(getContext(), MyFansActivity.class));
                break;
            case R.id.tv_workspace_manage:
                // The invite code passed to the management screen comes from the overview, so the
                // screen is not opened until an overview is loaded.
                if (mPersonalOverviewBean == null) {
                    showMsg("未获取基本信息，请先刷新");
                    return;
                }
                // Request code 3000 is shared with the profile screen and the avatar photo picker;
                // onActivityResult tells them apart by result code, and this screen may return the
                // logout code.
                startActivityForResult(
                        new Intent(getContext(), SpaceManagementActivity.class).putExtra("invitedCode", mPersonalOverviewBean.getInviteCode()), 3000);
                break;
            case R.id.tv_merchant_assistant:
                startActivity(new Intent(getContext(), WxMerchantMgtActivity.class));
                break;
            case R.id.tv_my_orders:
                // Orders open in a mini program, with a fixed origin id and page path.
                ToolUtils.gotoMiniprogram(getContext(), "YOUR_MINIPROGRAM_ORIGIN_ID", "pages/menus/mine.html");
                break;
            case R.id.tv_share_app:
                dlMain.closeDrawer(rlNavigationLeft);
                // This branch reads the SealsApplication.isLogin field, while checkLoginState
                // calls SealsApplication.getLoginStatus().
                if (SealsApplication.isLogin) {
                    startActivity(new Intent(getActivity(), InvitationFriendActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1001);
                }
                break;
            case R.id.tv_encourage:
                // Opens the app market page for this app's own package name.
                AppMarketUtils.goToMarket(getContext(), SealsApplication.getInstance().getApplicationContext().getPackageName());
                dlMain.closeDrawer(rlNavigationLeft);
                break;
            case R.id.tv_about:
                startActivity(new Intent(getContext(), AboutNordelinActivity.class));
                dlMain.closeDrawer(rlNavigationLeft);
                break;
            case R.id.tv_business_cooperation:
                startActivity(new Intent(getContext(), BusinessCooperationActivity.class));
                dlMain.closeDrawer(rlNavigationLeft);
                break;
            case R.id.tv_clear_cache:
                // The drawer is closed right after the dialog is shown, so the dialog appears over
                // the page.
                showClearCacheDialog();
                dlMain.closeDrawer(rlNavigationLeft);
                break;
            case R.id.tv_profile:
                if (mPersonalOverviewBean == null) {
                    return;
                }
                // The profile text opens the image management screen only with the introduce
                // permission; its SPACE_IMAGE_CHANGED result code triggers a refresh.
                if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.INTRODUCE)) {
                    startActivityForResult(new Intent(getContext(), SpaceImageMgtActivity.class), 3000);
                }
                break;
        }
    }

    private void showClearCacheDialog() {
        // A bottom sheet-style dialog: pinned to the bottom, full width, no decor padding, and not
        // cancelable, so only its two buttons close it.
        Dialog dialog = new Dialog(getContext(), R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_set_clear, null);
        TextView sureView = view.findViewById(R.id.tv_set_clear_sure_dialog);
        TextView disView = view.findViewById(R.id.tv_set_clear_dis_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        // The cache size is read once when the dialog is built, so the label does not update while
        // the dialog stays open.
        sureView.setText(String.format(Locale.CHINA, "确定清除(%s)", GlideCacheUtil.getInstance().getCacheSize(SealsApplication.getInstance().getApplicationContext())));
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCache();
                dialog.cancel();
            }
        });
        disView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void clearCache() {
        // The memory cache is cleared on the calling UI thread; the disk cache is cleared on a new
        // background thread.
        GlideCacheUtil.getInstance().clearImageMemoryCache(SealsApplication.getInstance().getApplicationContext());
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GlideCacheUtil.getInstance().clearImageAllDiskCache(SealsApplication.getInstance().getApplicationContext());
                    // By the time the disk clear ends the fragment may be detached, in which case
                    // getActivity returns null and the success toast is skipped.
                    android.app.Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMsg("缓存清除成功");
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            // This catch covers only creating and starting the thread; exceptions inside run are
            // not caught here.
            e.printStackTrace();
        }
    }

    @Override
    public void setMineOverview(PersonalOverviewBean personalOverviewBean) {
        // Promotion channels are requested before the header is filled, so their result can arrive
        // while or after this method runs.
        presenter.getPromotionChannels();

        // The pull-to-refresh ends as successful before the views are filled.
        refreshLayout.finishRefresh(true);
        // MineRefreshEvent is posted on each overview, so the tab pages can reload along with the
        // header.
        EventBus.getDefault().post(new MineRefreshEvent());
        mPersonalOverviewBean = personalOverviewBean;
        // Null name and profile values become empty text instead of the string "null".
        tvUsername.setText(personalOverviewBean.getName() == null ? "" : personalOverviewBean.getName());
        tvFollow.setText(String.valueOf(personalOverviewBean.getFollowNum()));
        tvFans.setText(String.valueOf(personalOverviewBean.getFansNum()));
        tvWonPraise.setText(String.valueOf(personalOverviewBean.getLikeNum()));
        tvProfile.setText(personalOverviewBean.getProfile() == null ? "" : personalOverviewBean.getProfile());
        // The avatar is requested with image processing parameters that ask for a width of 240 px
        // at quality 80; with no avatar URL the current image is left as it is.
        if (personalOverviewBean.getAvatarUrl() != null)
            GlideUtils.loadImageViewASBitmapNoCache(getContext(), personalOverviewBean.getAvatarUrl() + "?x-oss-process=image/resize,w_240/quality,q_80", ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);

        // An empty or null city hides the city label entirely.
        if (TextUtils.isEmpty(personalOverviewBean.getCity())) {
            tvCity.setVisibility(View.GONE);
        } else {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(personalOverviewBean.getCity());
        }
        // Identities are joined with commas and no spaces, so ["A", "B"] shows as "A,B"; a null or
        // empty list hides the label.
        if (personalOverviewBean.getAuthIdentities() != null && personalOverviewBean.getAuthIdentities().size() != 0) {
            tvVerified.setVisibility(View.VISIBLE);
            StringBuilder authIdentities = new StringBuilder();
            for (String identity : personalOverviewBean.getAuthIdentities()) {
                if (authIdentities.length() > 0) {
                    authIdentities.append(",");
                }
                authIdentities.append(identity);
            }
            tvVerified.setText(authIdentities.toString());
        } else {
            tvVerified.setVisibility(View.GONE);
        }
        // A null cover URL leaves the current cover image in place.
        if (personalOverviewBean.getWorkspaceCoverUrl() != null)
            GlideUtils.loadImageView(getContext(), personalOverviewBean.getWorkspaceCoverUrl(), ivWorkspaceCover);

        // The profile is requested last; setProfile saves it in NordelinLoginManager, which the
        // permission checks in onClick read.
        presenter.getProfile();
    }

    @Override
    public void setIsAppyCash(IsAppyCashBean bean) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String s) {

    }

    @Override
    public void setProfile(ProfileBean bean) {
        // Replaces the stored personal info, so the menus read by the avatar, share and profile
        // permission checks come from the latest profile.
        NordelinLoginManager.getInstance().savePersonalInfo(bean);
    }

    /**
     * 获取推广渠道
     */
    @Override
    public void getPromotionChannelsRet(List<PromotionChannelBean> promotionChannelBeans) {
        // Channels with empty jsonExtras are skipped. Nothing here hides a row again, so a row
        // shown on one load stays shown on later loads.
        if (promotionChannelBeans.size() > 0) {
            Gson gson = new Gson();
            for (PromotionChannelBean promotionChannelBean : promotionChannelBeans) {
                if (!TextUtils.isEmpty(promotionChannelBean.getJsonExtras())) {
                    String channel = promotionChannelBean.getChannel();
                    switch (channel) {
                        case "online_shop":
                            // The channel section and its divider are shown as soon as an online
                            // shop entry with extras is found, even if its link is empty.
                            llPromotionChannels.setVisibility(View.VISIBLE);
                            boundaryPromotionChannels.setVisibility(View.VISIBLE);
                            OnlineShopBean onlineShopBean = gson.fromJson(promotionChannelBean.getJsonExtras(), OnlineShopBean.class);
                            // With an empty link this break leaves the channel switch, so the
                            // store row keeps its current visibility and listener.
                            if (TextUtils.isEmpty(onlineShopBean.getLink())) {
                                break;
                            }
                            // Only "jd" and "pdd" set an icon and click handler; any other type
                            // still reaches the line that shows the store row, but with no new
                            // icon or listener.
                            switch (onlineShopBean.getType()) {
                                case "jd":
                                    ivOnlineStore.setImageResource(R.mipmap.icon_jingdong);
                                    llOnlineStore.setOnClickListener(view -> {
                                        // If the shop app with that package is installed, the link
                                        // is opened through ToolUtils.openJDHomeWeb; otherwise it
                                        // is loaded in TaobaoH5Activity with an empty title.
                                        if (ToolUtils.isAppInstalled(getActivity(), "com.jingdong.app.mall")) {
                                            ToolUtils.openJDHomeWeb(onlineShopBean.getLink());
                                        } else {
                                            Intent taobao = new Intent(getContext(), TaobaoH5Activity.class);
                                            taobao.putExtra("url", onlineShopBean.getLink());
                                            taobao.putExtra("title", "");
                                            startActivity(taobao);
                                        }
                                    });
                                    break;
                                case "pdd":
                                    ivOnlineStore.setImageResource(R.mipmap.icon_pdd);
                                    llOnlineStore.setOnClickListener(view -> {
                                        // The app route needs both the client available and the
                                        // coupon landing path in the link.
                                        if (ToolUtils.isPDDClientAvailable(getContext()) && onlineShopBean.getLink().contains("/duo_coupon_landing.html?")) {
                                            // Everything from "/duo_coupon_landing.html?" onward
                                            // is kept behind the app scheme. For example, a link
                                            // ending in /duo_coupon_landing.html?goods_id=1
                                            // becomes the scheme followed by that tail. A link
                                            // without that path opens the web page instead.
                                            String substring1 = "pinduoduo://com.xunmeng.pinduoduo"
                                                    + onlineShopBean.getLink().substring(onlineShopBean.getLink().indexOf("/duo_coupon_landing.html?"));
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(substring1));
                                            startActivity(intent);
                                        } else {
                                            // Fallback web page with the full original link and an
                                            // empty title.
                                            Intent pdd = new Intent(getContext(), PingduoduoH5Activity.class);
                                            pdd.putExtra("url", onlineShopBean.getLink());
                                            pdd.putExtra("title", "");
                                            startActivity(pdd);
                                        }
                                    });
                                    break;
                            }
                            llOnlineStore.setVisibility(View.VISIBLE);
                            break;
                        case "wx_store":
                            // The store row is only wired when the parsed extras have an origin
                            // id; its path is passed as it is, even if empty.
                            WeixinStoreBean weixinStoreBean = gson.fromJson(promotionChannelBean.getJsonExtras(), WeixinStoreBean.class);
                            if (weixinStoreBean == null || TextUtils.isEmpty(weixinStoreBean.getOriginId())) {
                                break;
                            }
                            llOrderAssistant.setOnClickListener(view -> {
                                ToolUtils.gotoMiniprogram(getContext(), weixinStoreBean.getOriginId(), weixinStoreBean.getPath());
                            });
                            llOrderAssistant.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void editWorkspaceCoverRet(String coverUrl) {
        // The cached overview gets the new cover too, so later reads of the bean match the screen.
        if (mPersonalOverviewBean != null)
            mPersonalOverviewBean.setWorkspaceCoverUrl(coverUrl);
        // A null cover URL keeps the old image, but the success message is still shown.
        if (coverUrl != null)
            GlideUtils.loadImageView(getContext(), coverUrl, ivWorkspaceCover);
        showMsg("上传封面成功");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The logout result from the management screen hands off to MainActivity.afterLogout;
        // getActivity is cast to MainActivity here.
        if (requestCode == 3000 && resultCode == SpaceManagementActivity.LOGOUT_RESULT_CODE) {
            ((MainActivity) getActivity()).afterLogout();
        }

        // A successful login from the 1001 request reloads the overview.
        if (requestCode == 1001 && resultCode == UserLoginNewFragment.LOGIN_RESULT_CODE) {
            refreshData();
        }
        if (requestCode == 3000 && resultCode == SpaceImageMgtActivity.SPACE_IMAGE_CHANGED_RESULT_CODE) {
            refreshData();
        }

        // Under 3000, a cropped photo result comes from the avatar picker; its crop path is
        // uploaded as the new avatar.
        if (requestCode == 3000 && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            String cropPath = data.getStringExtra("cropPath");
            if (!TextUtils.isEmpty(cropPath)) {
                uploadAvatar(cropPath);
            }
        }
        // Request 7 is the cover change; the result code picks between a cropped photo file and a
        // recommended cover id.
        if (requestCode == 7) {
            if (resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE) {
                if (data != null) {
                    String cropPath = data.getStringExtra("cropPath");
                    if (!TextUtils.isEmpty(cropPath)) {
                        // The loading dialog is shown before the file check; if the file is
                        // missing, only the message is shown here.
                        ToolUtils.showLodaing(getContext());
                        File file = new File(cropPath);
                        if (file.exists()) {
                            presenter.uploadWorkspaceCover(file);
                        } else {
                            showMsg("上传文件不存在");
                        }
                    }
                }
            } else if (resultCode == RecommendedSpaceCoverActivity.RECOMMENDED_SPACE_COVER_RESULT_CODE) {
                if (data != null) {
                    // -1 is the default when no id extra is present, and then nothing is sent.
                    long id = data.getLongExtra("id", -1);
                    if (id != -1) {
                        ToolUtils.showLodaing(getContext());
                        presenter.selectWorkspaceCover(id);
                    }
                }
            }
        }
    }

    @Override
    public void setUserBaseInfo(UserInfoBean bean) {
        // 保存用户是否申请入驻
        SealsApplication.applyAccount = bean.getApplyAccount();
        // 保存Bean
        try {
            if (spUtil == null) {
                spUtil = new SPUtil(getActivity(), "Login");
            }
            // Saving is wrapped in try/catch, so a failure to store the object is only printed and
            // the rest of this method still runs.
            spUtil.saveObject("UserInfoBean", "UserInfoBean", bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 保存用户等级
        SealsApplication.level = bean.getLevel();
        //刷新下拉刷新列表
        EventBus.getDefault().post(new HomeProjectRefreshEvent());
        //邀请码
        SealsApplication.inviCode = ToolUtils.isNotNull(bean.getCustomizeInviteCode()) ? bean.getCustomizeInviteCode() : bean.getInviteCode();

        // Finishes the path started in checkLoginState when the uid or IM user info was missing:
        // base info saved, then the overview.
        presenter.getMineOverview();
    }

    private void showAvatarMenuDialog() {
        // Item positions follow the labels: 0 album and 1 camera; both use request code 3000 and
        // come back as a cropped photo result.
        NordelinDialogs.showItemBottomSheet(getContext(), "上传头像", null, new NordelinDialogs.ItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        GetPhotoActivity.startForResult(MineNordelinFragment.this, 0, 3, 3000);
                        break;
                    case 1:
                        GetPhotoActivity.startForResult(MineNordelinFragment.this, 1, 3, 3000);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        }, "从相册选择", "拍照");
    }

    private void uploadAvatar(String path) {
        // The upload key is fixed per user: uid 42 always writes to the path
        // panoramaClient/42/avatar.jpg, replacing the earlier upload.
        String ossUrl = String.format(Locale.CHINA, "https://media-bucket.oss.example/panoramaClient/%d/avatar.jpg",
                NordelinLoginManager.getInstance().getPersonalInfo().getUid());

        OssService.getInstance().asyncPutImageByFile(ossUrl, path, new OSSUploadCallback() {
            @Override
            public void onStart() {
                Log.e("MineNordelinFragment", "开始上传头像");
                // Log.e is used for plain progress messages here as well as for the failure.
                ToolUtils.showLodaing(getContext());
            }

            @Override
            public void onSuccess() {
                Log.e("MineNordelinFragment", "头像上传完成");
                ToolUtils.cancelDialog2();
                // The Handler is created inside runOnUiThread so it is tied to the main looper;
                // the refresh then runs 500 ms after the upload reports success.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mHandler == null) {
                            mHandler = new Handler();
                        }
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshData();
                            }
                        }, 500);
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                Log.e("MineNordelinFragment", error);
                ToolUtils.cancelDialog2();
                // The failure text from the upload service is shown after the prefix.
                showMsg("头像上传失败:" + error);
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int percent) {

            }
        });
    }

    /**
     * Sticky, so a LoginRefreshEvent posted before registration is still delivered once register
     * runs; it runs on the main thread and reloads the overview.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(LoginRefreshEvent onReceive) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(NewProjectEvent newProjectEvent) {
        // A cover work switches to the 作品 tab at index 1, anything else to the 喜欢 tab at index 3.
        viewPager.setCurrentItem(newProjectEvent.isCoverWork() ? 1 : 3);
    }

    @Override
    public void onDestroy() {
        // Pending delayed refreshes are removed before the fragment goes, so refreshData does not
        // run on a destroyed fragment.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Unregistering here matches the register call in initDate; without it EventBus would keep
        // a reference to this fragment and deliver events to it after destroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
