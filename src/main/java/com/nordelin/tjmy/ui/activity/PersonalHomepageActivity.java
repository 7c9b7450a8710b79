/*
 * Displays a user's profile page for the uid passed in the launch intent. The page has three
 * fragment tabs for that uid, a follow button, share, contact and promotion-channel entries. On
 * setup the activity reads the uid, builds the tabs, asks the presenter for the profile overview
 * and registers for login refresh events. The presenter answers through setPersonalOverview, which
 * stores the overview and then requests the user's promotion channels; those come back through
 * getUserPromotionChannelsRet. The stored overview is the state shared by the view callbacks, and
 * most click handlers check it for null before acting. Follow changes go back to a starting
 * activity through setResult with a fixed result code.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.PersonalOverviewBean;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.bean.callback.PromotionChannelBean;
import com.nordelin.tjmy.bean.callback.WeixinStoreBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.dialog.ShareDialog;
import com.nordelin.tjmy.event.LoginRefreshEvent;
import com.nordelin.tjmy.mvp.contract.PersonalHomepageContract;
import com.nordelin.tjmy.mvp.model.entity.OnlineShopBean;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.PersonalHomepagePresenter;
import com.nordelin.tjmy.ui.adapter.HomeVpAdapter;
import com.nordelin.tjmy.ui.fragment.MineFootmarksFragment;
import com.nordelin.tjmy.ui.fragment.PersonalNearbyProjectsFragment;
import com.nordelin.tjmy.ui.fragment.PersonalWorksFragment;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**个人主页*/
public class PersonalHomepageActivity extends BaseActivity<PersonalHomepageContract.Presenter> implements PersonalHomepageContract.View {
    /**
     * Result code passed to setResult after a follow or unfollow succeeds. An activity launched
     * through gotoHomepageForResult can match it and read the "followStatus" extra from the
     * returned intent.
     */
    public static final int PERSONAL_HOMEPAGE_RESULT_CODE = 1024;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_won_praise)
    TextView tvWonPraise;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_mine_fragment)
    ViewPager viewPager;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_verified)
    TextView tvVerified;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_chatting)
    LinearLayout llChatting;
    @BindView(R.id.btn_follow)
    TextView btnFollow;
    @BindView(R.id.iv_workspace_cover)
    ImageView ivWorkspaceCover;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_online_store)
    LinearLayout llOnlineStore;
    @BindView(R.id.ll_order_assistant)
    LinearLayout llOrderAssistant;
    @BindView(R.id.iv_online_store)
    ImageView ivOnlineStore;
    @BindView(R.id.iv_order_assistant)
    ImageView ivOrderAssistant;
    @BindView(R.id.ll_promotion_channels)
    LinearLayout llPromotionChannels;
    @BindView(R.id.boundary_promotion_channels)
    View boundaryPromotionChannels;

    /**
     * Null until the presenter first delivers the overview. The click handlers, updateFollowStatus
     * and getInviteCode guard against that state.
     */
    private PersonalOverviewBean mPersonalOverviewBean;
    /**
     * Rebuilt by initFragments, which clears it first so the adapter never sees a duplicate set of
     * tabs.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles in the same order as the fragments added in initFragments. An index here and an
     * index in fragmentList name the same tab.
     */
    private String[] mTitles = {"推荐", "作品", "附近"};
    private HomeVpAdapter mHomeVpAdapter;
    /**
     * Read from the "userUid" extra, with 0 as the default when the extra is missing. It is reused
     * by refreshData to reload the same profile.
     */
    private long mUserUid;
    /**
     * True from the share listener's onStart until a result, error or cancel callback runs, or
     * until onResume clears it.
     */
    private boolean mSpaceSharing;

    /**
     * Both launchers put the uid under the "userUid" key that initFragment reads back. This one
     * also asks for a result, so the caller receives PERSONAL_HOMEPAGE_RESULT_CODE after a follow
     * change.
     */
    public static void gotoHomepageForResult(int requestCode, Activity activity, long userUid) {
        Intent intent = new Intent(activity, PersonalHomepageActivity.class);
        intent.putExtra("userUid", userUid);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void gotoHomepage(Context context, long userUid) {
        Intent intent = new Intent(context, PersonalHomepageActivity.class);
        intent.putExtra("userUid", userUid);
        context.startActivity(intent);
    }

    @Override
    public void initFragment() {
        // The uid must be read before the tabs are built and the overview is requested, because
        // both steps use it.
        mUserUid = getIntent().getLongExtra("userUid", 0);
        // Stores the uid as a decimal string in the base class field, for example 42 becomes "42".
        primaryParam = String.valueOf(mUserUid);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                // verticalOffset is zero or negative as the app bar collapses, so it is negated.
                // Once the bar has scrolled up more than 129 dp, the title and both buttons switch
                // to their selected state, and they switch back when it scrolls down again.
                if (-verticalOffset > ToolUtils.dp2px(PersonalHomepageActivity.this, 129)) {
                    tvUsername.setSelected(true);
                    btnBack.setSelected(true);
                    btnShare.setSelected(true);
                } else {
                    tvUsername.setSelected(false);
                    btnBack.setSelected(false);
                    btnShare.setSelected(false);
                }
            }
        });
        initFragments(mUserUid);
        // The presenter answers asynchronously through setPersonalOverview. Until then,
        // mPersonalOverviewBean stays null.
        presenter.getPersonalOverview(mUserUid);
        // The subscriber is sticky, so a LoginRefreshEvent posted earlier is delivered as soon as
        // this registration happens, which runs refreshData right away. The matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public PersonalHomepageContract.Presenter setPresenter() {
        return new PersonalHomepagePresenter(this);
    }

    /**
     * Creates one fragment per tab, each given the same uid, and attaches them to the pager
     * through HomeVpAdapter. The tab strip is styled before it is bound to the pager.
     */
    private void initFragments(long userUid) {
        fragmentList.clear();
        fragmentList.add(new MineFootmarksFragment().setUserUid(userUid));
        fragmentList.add(new PersonalWorksFragment().setUserUid(userUid));
        fragmentList.add(new PersonalNearbyProjectsFragment().setUserUid(userUid));
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
        // Opens on index 1, the second title in mTitles, rather than the first tab.
        viewPager.setCurrentItem(1);
    }

    /**
     * Sets colours, bold typeface, equal text sizes for selected and unselected tabs, padding and
     * the underline image. Sizes are converted from sp and dp to pixels.
     */
    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9D9D9D"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, 1);
        sliderTabTop.setTextSize(ConvertUtils.sp2px(15));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(15));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    @Override
    public void setPersonalOverview(PersonalOverviewBean personalOverviewBean) {
        // Channels are requested with the uid from the returned overview, not mUserUid. The
        // channel rows are filled in later by getUserPromotionChannelsRet.
        presenter.getUserPromotionChannels(personalOverviewBean.getUid());
        // The overview must be stored before updateFollowStatus runs, because that method reads
        // the field, not the parameter.
        mPersonalOverviewBean = personalOverviewBean;
        updateFollowStatus();
        // A null name or profile is shown as empty text. The counters are shown as their decimal
        // string.
        tvUsername.setText(mPersonalOverviewBean.getName() == null ? "" : mPersonalOverviewBean.getName());
        tvFollow.setText(String.valueOf(mPersonalOverviewBean.getFollowNum()));
        tvFans.setText(String.valueOf(mPersonalOverviewBean.getFansNum()));
        tvWonPraise.setText(String.valueOf(mPersonalOverviewBean.getLikeNum()));
        tvProfile.setText(mPersonalOverviewBean.getProfile() == null ? "" : mPersonalOverviewBean.getProfile());
        // An empty or null city hides the city view. A non-empty city only sets its text and
        // leaves the visibility as it was.
        if (TextUtils.isEmpty(mPersonalOverviewBean.getCity())) {
            tvCity.setVisibility(View.GONE);
        } else {
            tvCity.setText(mPersonalOverviewBean.getCity());
        }
        // Identities are joined with commas and no spaces; for example ["A", "B"] becomes "A,B". A
        // null or empty list hides the view.
        if (mPersonalOverviewBean.getAuthIdentities() != null && mPersonalOverviewBean.getAuthIdentities().size() != 0) {
            tvVerified.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : mPersonalOverviewBean.getAuthIdentities()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(s);
            }
            tvVerified.setText(stringBuilder.toString());
        } else {
            tvVerified.setVisibility(View.GONE);
        }
        // The contact row and the chat row are each shown only when the matching flag in the
        // overview is set.
        llWechat.setVisibility(mPersonalOverviewBean.isShowContact() ? View.VISIBLE : View.GONE);
        llChatting.setVisibility(mPersonalOverviewBean.isShowImContact() ? View.VISIBLE : View.GONE);
        if (mPersonalOverviewBean.getAvatarUrl() != null) {
            // A fixed image-processing query string is appended to the avatar URL. The icon_user
            // image is passed twice to the loader call, and nothing is loaded when the URL is
            // null.
            GlideUtils.loadImageViewASBitmapNoCache(this, mPersonalOverviewBean.getAvatarUrl() + "?x-oss-process=image/resize,w_240/quality,q_80", ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        }
        if (mPersonalOverviewBean.getWorkspaceCoverUrl() != null) {
            GlideUtils.loadImageView(this, mPersonalOverviewBean.getWorkspaceCoverUrl(), ivWorkspaceCover);
        }
    }

    @Override
    public void getUserMainWorkRet(ProjectShowBean projectShowBean) {

    }

    @Override
    public void setProjects(List<ProjectShowBean> list, boolean isRefresh) {

    }

    @Override
    public void followToRet() {
        // Presenter callback after a follow request succeeds. It marks the stored overview as
        // followed with status 1 and refreshes the button text.
        mPersonalOverviewBean.setFollowStatus(1);
        updateFollowStatus();
        // The launch intent is reused as the result data, so it carries both the original
        // "userUid" extra and the new "followStatus".
        setResult(PERSONAL_HOMEPAGE_RESULT_CODE, getIntent().putExtra("followStatus", mPersonalOverviewBean.getFollowStatus()));
        showMsg("关注成功");
    }

    @Override
    public void unFollowToRet() {
        // Presenter callback after an unfollow request succeeds. It is the mirror of followToRet
        // with status 0, and it returns the same result code with the updated status.
        mPersonalOverviewBean.setFollowStatus(0);
        updateFollowStatus();
        setResult(PERSONAL_HOMEPAGE_RESULT_CODE, getIntent().putExtra("followStatus", mPersonalOverviewBean.getFollowStatus()));
        showMsg("取消关注成功");
    }

    @Override
    public void getUserPromotionChannelsRet(List<PromotionChannelBean> list) {
        // Each channel is handled by its "channel" string. Channels with empty extras are skipped,
        // and any other channel string is ignored.
        if (list.size() > 0) {
            Gson gson = new Gson();
            for (PromotionChannelBean channelBean : list) {
                if (TextUtils.isEmpty(channelBean.getJsonExtras())) {
                    continue;
                }
                switch (channelBean.getChannel()) {
                    case "online_shop":
                        // The channel container and its boundary are shown as soon as an
                        // "online_shop" channel with extras is found, even if the store row below
                        // is then skipped.
                        llPromotionChannels.setVisibility(View.VISIBLE);
                        boundaryPromotionChannels.setVisibility(View.VISIBLE);
                        final OnlineShopBean onlineShopBean = gson.fromJson(channelBean.getJsonExtras(), OnlineShopBean.class);
                        // This continue applies to the enclosing for loop. With an empty link, the
                        // store row gets no listener and stays at its current visibility.
                        if (TextUtils.isEmpty(onlineShopBean.getLink())) {
                            continue;
                        }
                        switch (onlineShopBean.getType()) {
                            // For type "jd", a click first checks whether the package named in the
                            // check is installed. If it is, openJDHomeWeb opens the link;
                            // otherwise the link opens in TaobaoH5Activity with an empty title.
                            case "jd":
                                ivOnlineStore.setImageResource(R.mipmap.icon_jingdong);
                                llOnlineStore.setOnClickListener(view -> {
                                    if (ToolUtils.isAppInstalled(PersonalHomepageActivity.this, "com.jingdong.app.mall")) {
                                        openJDHomeWeb(onlineShopBean.getLink());
                                    } else {
                                        Intent intent = new Intent(this, TaobaoH5Activity.class);
                                        intent.putExtra("url", onlineShopBean.getLink());
                                        intent.putExtra("title", "");
                                        startActivity(intent);
                                    }
                                });
                                break;
                            // For type "pdd", when ToolUtils.isPDDClientAvailable reports the
                            // client, the link is rewritten to a deep link. Otherwise it opens in
                            // PingduoduoH5Activity.
                            case "pdd":
                                ivOnlineStore.setImageResource(R.mipmap.icon_pdd);
                                llOnlineStore.setOnClickListener(view -> {
                                    if (ToolUtils.isPDDClientAvailable(this)) {
                                        String pdUri = "pinduoduo://com.xunmeng.pinduoduo";
                                        // Keeps the link from "/duo_coupon_landing.html?" onward
                                        // and appends it to the fixed scheme string. For example,
                                        // a link ending in "/duo_coupon_landing.html?goods=1"
                                        // gives the scheme string followed by
                                        // "/duo_coupon_landing.html?goods=1".
                                        String path = onlineShopBean.getLink().substring(onlineShopBean.getLink().indexOf("/duo_coupon_landing.html?"));
                                        Uri uri = Uri.parse(pdUri + path);
                                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    } else {
                                        Intent pddIntent = new Intent(PersonalHomepageActivity.this, PingduoduoH5Activity.class);
                                        pddIntent.putExtra("url", onlineShopBean.getLink());
                                        pddIntent.putExtra("title", "");
                                        startActivity(pddIntent);
                                    }
                                });
                                break;
                        }
                        // Reached for any non-empty link, including types other than the two cases
                        // above. Those types make the row visible without setting an icon or click
                        // listener.
                        llOnlineStore.setVisibility(View.VISIBLE);
                        break;
                    case "wx_store":
                        final WeixinStoreBean weixinStoreBean = gson.fromJson(channelBean.getJsonExtras(), WeixinStoreBean.class);
                        // The order-assistant row is shown and wired only when the extras parse to
                        // a bean with a non-empty origin id. The click opens a mini program with
                        // that id and the bean's path.
                        if (weixinStoreBean != null && !TextUtils.isEmpty(weixinStoreBean.getOriginId())) {
                            llOrderAssistant.setOnClickListener(view -> ToolUtils.gotoMiniprogram(this, weixinStoreBean.getOriginId(), weixinStoreBean.getPath()));
                            llOrderAssistant.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Any followStatus above zero counts as followed. Before the overview arrives, the button text
     * is left unchanged.
     */
    private void updateFollowStatus() {
        if (mPersonalOverviewBean != null) {
            if (mPersonalOverviewBean.getFollowStatus() > 0) {
                btnFollow.setText("取消关注");
            } else {
                btnFollow.setText("关注");
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_share, R.id.iv_workspace_cover, R.id.btn_follow, R.id.ll_wechat, R.id.ll_chatting})
    public void onClick(View view) {
        // Every bound view goes through this check first. Nothing happens when
        // ToolUtils.isInvalidClick returns true.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_follow:
                if (mPersonalOverviewBean != null) {
                    // A uid of 0 from the login manager is treated as not logged in. The user is
                    // sent to UserLoginActivity instead of following.
                    if (NordelinLoginManager.getInstance().getPersonalInfo().getUid() == 0) {
                        ToastUtils.showShort("请先登陆");
                        startActivity(new Intent(this, UserLoginActivity.class));
                    } else {
                        // Unfollowing needs a confirmation dialog, while following calls the
                        // presenter directly. Either way, the button only changes once followToRet
                        // or unFollowToRet runs.
                        if (mPersonalOverviewBean.getFollowStatus() > 0) {
                            NordelinDialogs.showConfirmDialog4(this, "确认不再关注吗？", null, null, new NordelinDialogs.ConfirmCallback() {
                                @Override
                                public void onConfirmClick() {
                                    presenter.unFollowTo(mPersonalOverviewBean.getUid());
                                }
                            });
                        } else {
                            presenter.followTo(mPersonalOverviewBean.getUid());
                        }
                    }
                }
                break;
            case R.id.btn_share:
                if (mPersonalOverviewBean == null) {
                    return;
                }
                String thumbUrl = mPersonalOverviewBean.getAvatarUrl();
                // Builds the share link from the profile uid. For uid 42, the query ends in
                // "uid=42".
                String targetUrl = String.format(Locale.CHINA, "https://www.share-host.example/mobile_space?uid=%s", mPersonalOverviewBean.getUid());
                // Only users whose menu list contains the invited-code permission get their own
                // invite code appended. With code X, the query ends in "uid=42&code=X".
                if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.ACQUIRE_CERTIFIED_CUSTOMER.INVITED_CODE_SHARE_OTHERS_SPACE)) {
                    targetUrl += String.format(Locale.CHINA, "&code=%s", NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode());
                }
                ShareDialog.of(this)
                        .shareInfo(targetUrl, thumbUrl, mPersonalOverviewBean.getName(), mPersonalOverviewBean.getProfile())
                        .qrCodeInfo(mPersonalOverviewBean.getAvatarUrl(), mPersonalOverviewBean.getName(), "")
                        .showRecordButton(false)
                        .sharelistener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                // Shows a cancellable loading dialog and sets mSpaceSharing. Each
                                // of the three later callbacks dismisses the dialog and clears the
                                // flag.
                                ToolUtils.showLoadingCanCancel(PersonalHomepageActivity.this);
                                mSpaceSharing = true;
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                                mSpaceSharing = false;
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToolUtils.cancelDialog2();
                                mSpaceSharing = false;
                                // An error toast is shown only when a throwable is passed.
                                if (throwable != null) {
                                    ToastUtils.showShort(throwable.getMessage());
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                                mSpaceSharing = false;
                            }
                        }).show();
                break;
            case R.id.iv_workspace_cover: {
                if (mPersonalOverviewBean == null) {
                    return;
                }
                // The cover image opens SpaceResourceActivity for this profile's name and uid.
                SpaceResourceActivity.gotoOthers(this, mPersonalOverviewBean.getName(), mPersonalOverviewBean.getUid());
                break;
            }
            case R.id.ll_chatting: {
                if (mPersonalOverviewBean == null) {
                    return;
                }
                // Chat needs a logged-in user, using the same uid-0 test as the follow button. The
                // profile's uid, phone, name and avatar are passed to ChattingActivity.
                if (NordelinLoginManager.getInstance().getPersonalInfo().getUid() == 0) {
                    ToastUtils.showShort("请先登陆");
                    startActivity(new Intent(this, UserLoginActivity.class));
                } else {
                    ChattingActivity.goToChatting(this, mPersonalOverviewBean.getUid(),
                            mPersonalOverviewBean.getPhone(), mPersonalOverviewBean.getName(),
                            mPersonalOverviewBean.getAvatarUrl());
                }
                break;
            }
            case R.id.ll_wechat: {
                if (mPersonalOverviewBean == null) {
                    return;
                }
                showWechatDialog();
                break;
            }
        }
    }

    /**
     * Builds a two-step bottom sheet. Step 1 offers copying the contact or dialling it; copying
     * switches to step 2, whose confirm button dismisses the sheet and calls
     * ToolUtils.getWechatApi.
     */
    private void showWechatDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_wechat_contact, null);
        final LinearLayout llStep1 = contentView.findViewById(R.id.ll_step1);
        final LinearLayout llStep2 = contentView.findViewById(R.id.ll_step2);
        LinearLayout llWechatOption = contentView.findViewById(R.id.ll_wechat);
        LinearLayout llDail = contentView.findViewById(R.id.ll_dail);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvStep2Confirm = contentView.findViewById(R.id.tv_step2_confirm);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isInvalidClick()) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.ll_wechat:
                        // Copies the same contact value that the dial option uses. It uses the
                        // application context rather than the activity.
                        ToolUtils.copy(SealsApplication.getInstance().getApplicationContext(),
                                mPersonalOverviewBean.getContact());
                        llStep1.setVisibility(View.GONE);
                        llStep2.setVisibility(View.VISIBLE);
                        // Step 2 has a different height from step 1. The content is re-measured
                        // with unspecified specs (0, 0) and the peek height is reset, so the sheet
                        // shows the whole new step.
                        contentView.measure(0, 0);
                        // After setContentView, the content's parent is the sheet container that
                        // carries the BottomSheetBehavior. That is why the parent is passed to
                        // BottomSheetBehavior.from.
                        BottomSheetBehavior.from(((View) (contentView.getParent())))
                                .setPeekHeight(contentView.getMeasuredHeight());
                        break;
                    case R.id.ll_dail:
                        dialog.dismiss();
                        ToolUtils.callPhone(PersonalHomepageActivity.this,
                                mPersonalOverviewBean.getContact());
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_step2_confirm:
                        dialog.dismiss();
                        ToolUtils.getWechatApi(PersonalHomepageActivity.this);
                        break;
                }
            }
        };
        llWechatOption.setOnClickListener(clickListener);
        llDail.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        tvStep2Confirm.setOnClickListener(clickListener);
        // The content must be added to the dialog before its parent exists, so the parent-based
        // setup below has to come after this call.
        dialog.setContentView(contentView);
        if (dialog.getWindow() != null) {
            View parent = (View) contentView.getParent();
            // Makes the sheet container transparent so that only the inflated layout's own
            // background is seen. The initial peek height is set to the measured content height.
            parent.setBackgroundResource(R.color.transparent);
            contentView.measure(0, 0);
            BottomSheetBehavior.from(parent).setPeekHeight(contentView.getMeasuredHeight());
        }
        dialog.show();
    }

    /**
     * Called when a LoginRefreshEvent arrives. With a network connection, it shows a loading
     * dialog and requests the overview again for mUserUid, which also requests the channels again
     * through setPersonalOverview; otherwise it only shows a toast.
     */
    public void refreshData() {
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLodaing(this);
            presenter.getPersonalOverview(mUserUid);
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    @Override
    public int gerResId() {
        // Layout resource that the base activity inflates for this screen.
        return R.layout.activity_personalhomepage;
    }

    public String getInviteCode() {
        // Returns null until the overview has been loaded.
        return mPersonalOverviewBean == null ? null : mPersonalOverviewBean.getInviteCode();
    }

    /**
     * Delivered on the main thread because refreshData updates views and shows a dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(LoginRefreshEvent event) {
        refreshData();
    }

    @Override
    public void onResume() {
        // Returning to this screen while a share is still marked in progress closes the loading
        // dialog from onStart and clears the flag. This covers the case where no result, error or
        // cancel callback has run yet.
        if (mSpaceSharing) {
            ToolUtils.cancelDialog2();
            mSpaceSharing = false;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, balancing the register call in initFragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
