/*
 * Shows one panorama project's detail screen: a web view with the panorama, a header with author,
 * title, location and description, bound goods, tags, comments, and like, follow, favourite and
 * share actions. The static start methods put the project uid, an optional preloaded project list,
 * an invite code and, for a shared-element launch, the cover image bytes into the intent;
 * initFragment reads them back, loads the page and picks one of three entry paths in
 * initWithTransition. Presenter results return through the contract's set and Ret methods, page
 * script calls through the LocalJsInterface callbacks, and full-screen viewer events through its
 * Callback methods. All of them share mProjectList, whose item 0 is the project shown, and
 * mProjectDetailBean, which stays null until a full detail result arrives.
 */
package com.nordelin.tjmy.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.Transition;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebStorage;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.LocalJsInterface;
import com.nordelin.tjmy.bean.CommentBean;
import com.nordelin.tjmy.bean.SubCommentBean;
import com.nordelin.tjmy.bean.callback.BindingProductBean;
import com.nordelin.tjmy.bean.callback.ModelFullScreenBean;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.dialog.ChattingDialog;
import com.nordelin.tjmy.dialog.CommentDialog2;
import com.nordelin.tjmy.dialog.EmbededPanoramaViewer;
import com.nordelin.tjmy.dialog.ShareDialog;
import com.nordelin.tjmy.mvp.contract.ProjectDetailContract;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.ProjectDetailPresenter;
import com.nordelin.tjmy.ui.adapter.CommentExpandableListAdapter;
import com.nordelin.tjmy.ui.adapter.ProjectDetailGoodsAdapter;
import com.nordelin.tjmy.ui.adapter.ProjectDetailTagListAdapter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ImageDispose;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;
import com.nordelin.tjmy.view.CommentExpandableListView;
import com.nordelin.tjmy.view.PanoramaX5WebView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the presenter's view contract, both script callback interfaces and the embedded
 * viewer callback. Presenter results, page script calls and full-screen viewer events therefore
 * all act on this one activity's fields and views.
 */
public class ProjectDetailActivity extends BaseActivity<ProjectDetailContract.Presenter> implements ProjectDetailContract.View,
        LocalJsInterface.JsCallback, LocalJsInterface.VRJsCallback, EmbededPanoramaViewer.Callback {

    /**
     * One web view is shared with the embedded full-screen viewer, which is given it in its
     * constructor. onPause and onResume only pause or resume it while that viewer is absent or not
     * in full-screen mode.
     */
    @BindView(R.id.web_view_panorama)
    PanoramaX5WebView mWebView;
    @BindView(R.id.rl_panorama)
    FrameLayout rlPanorama;
    @BindView(R.id.rl_panorama_container)
    FrameLayout rlPanoramaContainer;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_summaries_container)
    LinearLayout llSummariesContainer;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.elv_comments)
    CommentExpandableListView elvComments;
    @BindView(R.id.iv_like_icon)
    ImageView ivLike;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_comment_edit)
    TextView tvCommentEdit;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.iv_comment_icon)
    ImageView ivComment;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tags_recyclerview)
    RecyclerView tagsRecyclerview;


    /**
     * The same request code is used to start the personal homepage and the screenshot screen;
     * onActivityResult tells the two apart by their result codes.
     */
    public static final int PROJECT_DETAIL_REQUEST_CODE = 2048;
    private long mModelUid;
    private String mInviteCode;
    /**
     * True when the activity is recreated from saved state; initWithTransition then skips the
     * postponed shared-element entry.
     */
    private boolean mIsRecover;
    /**
     * Link of the current panorama view, saved just before the screenshot screen is started;
     * onActivityResult passes it to addFootmark together with the screenshot file.
     */
    private String mCurLinkUrl;
    private ChattingDialog mChattingDialog;
    private EmbededPanoramaViewer mEmbededPanoramaViewer;
    /**
     * List from the caller, or a one-item list built in setProjectDetail when none was passed.
     * Item 0 is the project on this screen; other positions are only reached through the embedded
     * viewer's like callbacks.
     */
    private List<? extends ModelFullScreenBean> mProjectList;
    /**
     * Stays null until setProjectDetail receives a full result, which is why most click branches
     * check it first.
     */
    private ProjectDetailBean mProjectDetailBean;
    private List<String> mTagList = new ArrayList<>();
    private ProjectDetailTagListAdapter mTagListAdapter;
    private ProjectDetailGoodsAdapter mGoodsAdapter;
    private List<BindingProductBean> mGoodList = new ArrayList<>();
    private List<CommentBean> mCommentList = new ArrayList<>();
    private CommentExpandableListAdapter mCommentExpandableListAdapter;
    /**
     * Pending callback from the share dialog. It is set in requestCurViewUrl, used once in
     * onGetPresentViewUrl and then cleared, so the next page answer goes to the favourite flow
     * instead.
     */
    private ShareDialog.OnShareDataResultCallback mOnShareDataResultCallback;
    /**
     * True when the caller passed a non-empty list, so the header is filled from it before any
     * network result arrives.
     */
    private boolean mPreload;

    /**
     * 不指定邀请码 直接进入详情界面
     */
    public static void start(@NonNull Activity activity, View sharedTarget, Drawable coverDrawable, long modelUid, ArrayList<? extends Parcelable> projectList) {
        // Passes a null invite code; when sharing, the logged-in user's own invite code is then
        // used instead.
        start(activity, sharedTarget, coverDrawable, modelUid, projectList, null);
    }

    /**
     * 指定邀请码 进入详情界面
     */
    public static void start(@NonNull Activity activity, View sharedTarget, Drawable coverDrawable, long modelUid, ArrayList<? extends Parcelable> projectList, String inviteCode) {
        Intent intent = new Intent(activity, ProjectDetailActivity.class);
        intent.putExtra("modelUid", modelUid);
        intent.putParcelableArrayListExtra("projectList", projectList);
        intent.putExtra("inviteCode", inviteCode);
        // The shared-element launch needs API 21 or higher and a source view. The cover is
        // converted to bytes so the new screen can show the same image at once, without waiting
        // for a download.
        if (Build.VERSION.SDK_INT >= 21 && sharedTarget != null) {
            intent.putExtra("sharedElement", true);
            if (coverDrawable != null) {
                Bitmap bitmap = ImageDispose.drawableToBitmap(coverDrawable);
                intent.putExtra("coverBmpBytes", ImageDispose.bitmap2Bytes(bitmap));
            }
            // The target side gives the same transition name "IMG" to the panorama viewer's
            // content view in initWithTransition; that matching name is what pairs the two views.
            ViewCompat.setTransitionName(sharedTarget, "IMG");
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedTarget, "IMG");
            activity.startActivity(intent, activityOptionsCompat.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        if (Build.VERSION.SDK_INT >= 21) {
            // The enter and exit fades leave the status bar and navigation bar backgrounds out, so
            // only the content fades.
            getWindow().setEnterTransition(new Fade().excludeTarget(android.R.id.navigationBarBackground, true).excludeTarget(android.R.id.statusBarBackground, true));
            getWindow().setExitTransition(new Fade().excludeTarget(android.R.id.navigationBarBackground, true).excludeTarget(android.R.id.statusBarBackground, true));
        }
        // Recorded before super.onCreate; initWithTransition reads it to skip the postponed
        // shared-element entry on recreation.
        mIsRecover = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initFragment() {
        // Both adapters are bound to their empty backing lists up front; setProjectDetail later
        // fills those same lists and notifies the adapters.
        initTagListAdapter();
        initGoodsAdapter();

        Intent intent = getIntent();
        // A missing extra gives uid 0.
        mModelUid = intent.getLongExtra("modelUid", 0);
        primaryParam = String.valueOf(mModelUid);
        mInviteCode = intent.getStringExtra("inviteCode");
        mProjectList = intent.getParcelableArrayListExtra("projectList");
        // A null list and an empty list both count as no preload.
        mPreload = mProjectList != null && mProjectList.size() > 0;
        // initWebView must run before initWithTransition. With a non-empty list it creates
        // mEmbededPanoramaViewer, whose content view the shared-element branch uses right away;
        // that branch is only reached when mPreload is true, which is the same condition.
        initWebView();
        initWithTransition();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projectdetail;
    }

    @Override
    public ProjectDetailContract.Presenter setPresenter() {
        return new ProjectDetailPresenter(this);
    }

    /**
     * Three entry paths. With a list and a fresh shared-element launch, the transition is
     * postponed until a cover is ready, and preLoad and init wait for the transition to end. With
     * a list but no shared element, or on recreation, the cover, preLoad and init run at once.
     * Without a list, only init runs and setProjectDetail fills the header later.
     */
    private void initWithTransition() {
        if (mPreload) {
            if (getIntent().getBooleanExtra("sharedElement", false) && !mIsRecover) {
                // Every path below ends in startPostponedEnterTransition, whether the cover comes
                // from the passed bytes, a Glide load or a Glide failure, so the screen is not
                // left waiting with the transition stuck.
                postponeEnterTransition();  // 延迟动画执行
                ViewCompat.setTransitionName(mEmbededPanoramaViewer.getContentView(), "IMG");   // 指定全景view为共享元素
                addTransitionListener();    // 添加Transition动画监听
                byte[] coverBmpBytes = getIntent().getByteArrayExtra("coverBmpBytes");  // 读取启动时传递的封面图
                if (coverBmpBytes != null) {
                    Bitmap coverBitmap = ImageDispose.bytesBitmap(coverBmpBytes);
                    if (coverBitmap != null) {
                        mEmbededPanoramaViewer.setHeaderCover(coverBitmap);
                        ivCover.setImageBitmap(coverBitmap);
                        // Returns early; preLoad and init are then run by the listener from
                        // addTransitionListener when the transition ends.
                        startPostponedEnterTransition();  // 开始动画
                        return;
                    }
                }
                // Fallback when no usable bytes were passed: load item 0's cover URL. Both
                // listener methods return true, which tells Glide the event was handled, so Glide
                // does not set the image itself. That is why onResourceReady sets the drawable by
                // hand; on failure the cover stays empty.
                Glide.with(this).load(mProjectList.get(0).getCoverUrl()).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        startPostponedEnterTransition();   // 开始动画
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        ivCover.setImageDrawable(resource);
                        startPostponedEnterTransition();  // 开始动画
                        return true;
                    }
                }).into(ivCover);
            } else {
                // No shared-element entry is running, so the header and the detail request start
                // at once.
                GlideUtils.loadImageViewNoCache(getApplicationContext(), mProjectList.get(0).getCoverUrl(), ivCover);
                preLoad();
                init();
            }
        } else {
            // Nothing to preload; setProjectDetail fills the header once the detail result
            // arrives.
            init();
        }
    }

    /**
     * Sets the shared enter transition to 200 ms and hooks its end to run preLoad and init.
     * Returns false, attaching nothing, when the window has no shared enter transition.
     */
    @TargetApi(21)
    private boolean addTransitionListener() {
        final Transition transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.setDuration(200);
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {
                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    // The listener removes itself first, so a later run of the same transition
                    // object cannot call preLoad and init a second time.
                    transition.removeListener(this);
                    preLoad();
                    init();
                }

                @Override
                public void onTransitionCancel(Transition transition) {
                }

                @Override
                public void onTransitionPause(Transition transition) {
                }

                @Override
                public void onTransitionResume(Transition transition) {
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Fills the header from item 0 of the passed list before the detail request returns. Callers
     * only reach it when mPreload is true, so item 0 exists.
     */
    private void preLoad() {
        GlideUtils.loadImageViewASBitmap(this, mProjectList.get(0).getAvatarUrl(), ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);
        tvUsername.setText(mProjectList.get(0).getOwner());
        tvTitle.setText(mProjectList.get(0).getModelName());
        presenter.setRichText(tvDescription, mProjectList.get(0).getDesc());

        // A null POI name starts a nearby search with a radius of 100; getPoiNameBySearch may
        // retry once at 300.
        if (mProjectList.get(0).getPoiName() == null) {
            getPoiNameBySearch(mProjectList.get(0).getLatitude(), mProjectList.get(0).getLongitude(), 100);
        } else {
            tvLocation.setText(mProjectList.get(0).getPoiName());
        }
        playBackgroundMusic(mProjectList.get(0).getUid());
    }

    /**
     * Lays out the panorama area and requests the full project detail. The comment views, the
     * comment list and the comment request are only set up when the user's menu permissions
     * include the works-comment entry; otherwise mCommentExpandableListAdapter stays unset.
     */
    private void init() {
        initView();
        presenter.getProjectDetail(mModelUid, true);
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.COMMON.WORKS_COMMENT)) {
            llComment.setVisibility(View.VISIBLE);
            ivComment.setVisibility(View.VISIBLE);
            tvCommentNum.setVisibility(View.VISIBLE);
            initCommentExpandableListView();
            // The last two arguments are 1 and Integer.MAX_VALUE. Each result replaces the whole
            // list in setComments.
            presenter.getComments(mModelUid, 1, Integer.MAX_VALUE);
        }
    }

    /**
     * Shrinks the panorama area on short screens. The top part is 490 dp, and the window is the
     * screen height minus 90 dp. For example, at density 1 on a 640 px screen: window = 550, 550 −
     * 490 = 60, which is below 490 / 5 = 98, so the height becomes 550 / 6 × 5 ≈ 458. On a 900 px
     * screen: 810 − 490 = 320, no resize.
     */
    private void initView() {
        // dynamic calculate panorama view size
        int topHeight = ToolUtils.dp2px(this, 490f);
        int windowHeight = ScreenUtils.getScreenHeight() - ToolUtils.dp2px(this, 90f);
        if (windowHeight - topHeight < topHeight / 5f) {
            Log.e("ProjectDetailActivity", "too small density，resize");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlPanorama.getLayoutParams();
            layoutParams.height = (int) (windowHeight / 6f * 5);
            rlPanorama.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void getError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showShort(e.getMessage());
    }

    @OnClick({R.id.btn_back, R.id.iv_user_icon, R.id.tv_contact, R.id.tv_location, R.id.iv_follow, R.id.btn_fullscreen,
            R.id.btn_share, R.id.tv_comment_edit, R.id.tv_comment_num, R.id.iv_comment_icon, R.id.iv_like_icon, R.id.iv_favourite, R.id.tv_favourite})
    public void onClick(View view) {
        // Fast repeated taps are dropped before any branch runs.
        if (ToolUtils.isInvalidClick()) return;

        switch (view.getId()) {
            case R.id.btn_back: {
                onBackPressed();
            }
            break;
            case R.id.iv_user_icon: {
                if (mProjectDetailBean != null) {
                    // Tapping your own avatar closes this screen instead of opening your own
                    // homepage.
                    if (mProjectDetailBean.getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                        finish();
                    } else {
                        // checkLoop is given the homepage class name and the owner uid; a true
                        // result cancels the launch.
                        if (checkLoop(PersonalHomepageActivity.class.getName(), String.valueOf(mProjectDetailBean.getOwnerUid())))
                            return;
                        // Started for a result; onActivityResult reads the returned followStatus
                        // to keep the follow button in sync.
                        PersonalHomepageActivity.gotoHomepageForResult(PROJECT_DETAIL_REQUEST_CODE, this, mProjectDetailBean.getOwnerUid());
                    }
                }
            }
            break;
            case R.id.tv_contact: {
                if (mProjectDetailBean != null) {
                    ChattingActivity.goToChatting(this, mProjectDetailBean.getOwnerUid(), mProjectDetailBean.getImUsername(), mProjectDetailBean.getOwner(), mProjectDetailBean.getAvatarUrl());
                }
            }
            break;
            case R.id.tv_location: {
                // Opens the address screen only when both coordinates are non-zero, so a project
                // with either coordinate at 0 does nothing on tap.
                if (mProjectDetailBean != null && mProjectDetailBean.getLongitude() != 0 && mProjectDetailBean.getLatitude() != 0) {
                    Intent intent = new Intent(this, AddressDetailActivity.class);
                    intent.putExtra("longitude", mProjectDetailBean.getLongitude());
                    intent.putExtra("latitude", mProjectDetailBean.getLatitude());
                    intent.putExtra("poiName", mProjectDetailBean.getPoiName());
                    intent.putExtra("address", mProjectDetailBean.getAddress());
                    startActivity(intent);
                }
            }
            break;
            case R.id.iv_follow: {
                if (mProjectDetailBean != null) {
                    // A followStatus of 0 follows at once. Any other value asks for confirmation
                    // before unfollowing; the result arrives in followToRet or unFollowToRet.
                    if (mProjectDetailBean.getFollowStatus() == 0) {
                        presenter.followTo(mProjectDetailBean.getOwnerUid());
                    } else {
                        NordelinDialogs.showConfirmDialog(this, "确认不再关注吗？", "确认", new NordelinDialogs.ConfirmCallback() {
                            @Override
                            public void onConfirmClick() {
                                presenter.unFollowTo(mProjectDetailBean.getOwnerUid());
                            }
                        });
                    }
                }
            }
            break;
            case R.id.btn_fullscreen: {
                if (mProjectList != null) {
                    // Created here only when initWebView did not create it, which is the case when
                    // no list was passed and setProjectDetail built a one-item list.
                    if (mEmbededPanoramaViewer == null) {
                        mEmbededPanoramaViewer = new EmbededPanoramaViewer(ProjectDetailActivity.this, mWebView, rlPanoramaContainer, mProjectList, this);
                    }
                    mEmbededPanoramaViewer.showInFullscreen();
                }
            }
            break;
            case R.id.btn_share: {
                if (mProjectDetailBean != null) {
                    // The invite code is appended only when the user has the invite-code-share
                    // permission. A code given at launch wins over the user's own code; for
                    // example, with a launch code the URL ends with "&code=" followed by that
                    // code.
                    String shareUrl = String.format(Locale.CHINA, "https://www.showcase.example/spaceDetail?uid=%d", mProjectDetailBean.getUid());
                    if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.ACQUIRE_CERTIFIED_CUSTOMER.INVITED_CODE_SHARE_PROJECT_DETAIL)) {
                        shareUrl += String.format(Locale.CHINA, "&code=%s", mInviteCode == null ? NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode() : mInviteCode);
                    }
                    ShareDialog dialog = ShareDialog.of(this)
                            .shareInfo(shareUrl, mProjectDetailBean.getCoverUrl(), mProjectDetailBean.getModelName(), mProjectDetailBean.getDesc(), mProjectDetailBean.getLink())
                            .qrCodeInfo(mProjectDetailBean.getCoverUrl(), mProjectDetailBean.getOwner(), mProjectDetailBean.getModelName())
                            .showRecordButton(true)
                            .showShareCurView(true)
                            .sharelistener(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    ToolUtils.showLoadingCanCancel(ProjectDetailActivity.this);
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    ToolUtils.cancelDialog2();
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    ToolUtils.cancelDialog2();
                                    if (throwable != null)
                                        ToastUtils.showShort(throwable.getMessage());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    ToolUtils.cancelDialog2();
                                }
                            })
                            .setOnShareDataRequestListener(new ShareDialog.OnShareDataRequestListener() {
                                // The dialog asks for the current view's URL. The callback is
                                // stored, the page function is called, and the page's answer
                                // returns through onGetPresentViewUrl, which hands it to this
                                // callback once.
                                @Override
                                public void requestCurViewUrl(ShareDialog.OnShareDataResultCallback callback) {
                                    mOnShareDataResultCallback = callback;
                                    mWebView.evaluateJavascript("javascript:getPresentViewUrl()", null);
                                }
                            });
                    // Only the project's owner gets the poster and business-card options.
                    if (mProjectDetailBean.getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                        dialog.enableGeneratePoster(mProjectDetailBean.getUid(), "model");
                        dialog.enableBusinessCard();
                    }
                    dialog.show();
                }
            }
            break;
            case R.id.iv_favourite:
            case R.id.tv_favourite:
                if (mProjectDetailBean != null) {
                    // The cover is still visible until onPanoramaLoadFinished hides it. Until then
                    // the footmark is added without a screenshot file or link. After the panorama
                    // has loaded, the page is asked for its current view URL, which leads through
                    // onGetPresentViewUrl to the screenshot screen and then onActivityResult.
                    if (ivCover.getVisibility() == View.VISIBLE) {
                        presenter.addFootmark(null, mProjectDetailBean, null);
                    } else {
                        mWebView.evaluateJavascript("javascript:getPresentViewUrl()", null);
                    }
                }
                break;
            case R.id.iv_comment_icon:
            case R.id.tv_comment_num: {
                CommentDialog2.showCommentDialog(this, new CommentDialog2.CommentDialogCallback() {
                    @Override
                    public void onCommentEditFinished(String content) {
                        // The new top-level comment comes back in setParentCommentSubmitted.
                        presenter.submitParentComment(NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mModelUid, content);
                    }
                });
            }
            break;
            case R.id.iv_like_icon: {
                if (mProjectDetailBean != null) {
                    // Position 0 marks the main project, so setPlusLikeProjectRet and
                    // setMinusLikeProjectRet also update the bottom bar.
                    if (mProjectDetailBean.isLiked()) {
                        presenter.minusLikeProject(0, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mProjectDetailBean.getUid());
                    } else {
                        presenter.plusLikeProject(0, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mProjectDetailBean.getUid());
                    }
                }
            }
            break;
            case R.id.tv_comment_edit: {
                // Contacting needs the owner's chat user name; an empty one shows a message and
                // stops.
                if (mProjectDetailBean == null) return;
                if (TextUtils.isEmpty(mProjectDetailBean.getImUsername())) {
                    showMsg("该用户的联系信息为空");
                    return;
                }
                ChattingActivity.checkImLogin(ProjectDetailActivity.this, new ChattingActivity.CheckImLoginCallback() {
                    @Override
                    public void onLogin() {
                        // The dialog is created once and reused. The first show attaches it
                        // through the fragment manager; once it is added, show() is called
                        // directly.
                        if (mChattingDialog == null) {
                            mChattingDialog = ChattingDialog.newInstance(mProjectDetailBean.getImUsername(), mProjectDetailBean.getAvatarUrl());
                        }
                        if (!mChattingDialog.isAdded()) {
                            mChattingDialog.show(getSupportFragmentManager(), "im");
                        } else {
                            mChattingDialog.show();
                        }
                    }

                    @Override
                    public void onLogout() {
                        // Request 401 leads to the login screen. onActivityResult finishes this
                        // activity on any result for 401 when the viewer is not in full-screen
                        // mode.
                        startActivityForResult(new Intent(ProjectDetailActivity.this, UserLoginActivity.class), 401);
                    }

                    @Override
                    public void onRetryAndLogined() {

                    }
                }, true);
            }
            break;
        }
    }

    private void initWebView() {
        // The script interface is registered before any loadUrl, so page scripts can call back
        // from the first load.
        mWebView.addJavascriptInterface(new LocalJsInterface(this, this), "LocalJsInterface");
        if (mProjectList != null && mProjectList.size() > 0) {
            mWebView.loadUrl(mProjectList.get(0).getLink());
            // 创建全景viewer并立即进行全屏显示
            mEmbededPanoramaViewer = new EmbededPanoramaViewer(ProjectDetailActivity.this, mWebView, rlPanoramaContainer, mProjectList, this);
            mEmbededPanoramaViewer.showInFullscreen();
        }
    }

    private void initTagListAdapter() {
        // Created only once, while the layout manager and adapter are bound on every call. The
        // click position indexes mTagList, which setProjectDetail keeps in step with the adapter.
        if (mTagListAdapter == null) {
            mTagListAdapter = new ProjectDetailTagListAdapter(mTagList);
            mTagListAdapter.setOnItemClickListener(new ProjectDetailTagListAdapter.OnItemClickListener() {
                @Override
                public void onTagsItemClick(int position) {
                    if (ToolUtils.isInvalidClick()) return;

                    Intent intent = new Intent(ProjectDetailActivity.this, TagDetailActivity.class);
                    intent.putExtra("tag", mTagList.get(position));
                    startActivity(intent);
                }
            });
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagsRecyclerview.setLayoutManager(layoutManager);
        tagsRecyclerview.setAdapter(mTagListAdapter);
    }

    private void initGoodsAdapter() {
        if (mGoodsAdapter == null) {
            mGoodsAdapter = new ProjectDetailGoodsAdapter(mGoodList);
            mGoodsAdapter.setOnItemClickListener(new ProjectDetailGoodsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Negative positions are ignored, along with fast repeated taps.
                    if (ToolUtils.isInvalidClick() || position < 0) return;

                    switch (view.getId()) {
                        case R.id.item:
                            // Passes a fixed id string and the tapped product's path to
                            // ToolUtils.gotoMiniprogram.
                            ToolUtils.gotoMiniprogram(ProjectDetailActivity.this, "gh_000000000000", mGoodList.get(position).getPath());
                            break;
                        case R.id.tv_more:
                            gotoMoreGoods(mProjectDetailBean.getProductsPath(), mProjectDetailBean.getOwnerUid());
                            break;
                    }
                }
            });
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoods.setLayoutManager(layoutManager);
        rvGoods.setAdapter(mGoodsAdapter);
    }

    /**
     * Rebuilds a goods-list path from the query part of productsPath. For example,
     * "/p/list?type=2" with owner 15 gives "/pagesA/commodity/userList?type=2&ownerUid=15". The
     * substring keeps the '?', so the query is appended as is. An empty path shows a message; a
     * path without '?' does nothing.
     */
    private void gotoMoreGoods(String productsPath, long ownerUid) {
        if (TextUtils.isEmpty(productsPath)) {
            showMsg("没有更多商品了");
            return;
        }
        int index = productsPath.lastIndexOf('?');
        if (index >= 0) {
            String queryName = productsPath.substring(index);
            if (!TextUtils.isEmpty(queryName)) {
                String path = String.format(Locale.CHINA, "/pagesA/commodity/userList%s&ownerUid=%d", queryName, ownerUid);
                ToolUtils.gotoMiniprogram(this, "gh_000000000000", path);
            }
        }
    }

    private void initCommentExpandableListView() {
        // A new adapter is created each time this runs, bound to the shared mCommentList that
        // setComments and the submit callbacks change.
        mCommentExpandableListAdapter = new CommentExpandableListAdapter(mCommentList);
        elvComments.setAdapter(mCommentExpandableListAdapter);
        elvComments.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                // Returning true marks the tap as handled, so the list does not toggle the group's
                // expansion and the groups opened by setComments stay open.
                if (ToolUtils.isInvalidClick()) return true;

                CommentDialog2.showReplyDialog(ProjectDetailActivity.this, mCommentList.get(groupPosition).getFromName(), new CommentDialog2.CommentDialogCallback() {
                    @Override
                    public void onCommentEditFinished(String content) {
                        // For a top-level comment, its own id fills both id arguments and its
                        // author is the reply target. groupPosition is passed through so
                        // setSubCommentSubmitted appends the reply to the same group.
                        presenter.submitSubComment(groupPosition, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mModelUid, mCommentList.get(groupPosition).getId(),
                                mCommentList.get(groupPosition).getFromUid(), content, mCommentList.get(groupPosition).getId());
                    }
                });
                return true;
            }
        });
        elvComments.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                if (ToolUtils.isInvalidClick()) return true;

                CommentDialog2.showReplyDialog(ProjectDetailActivity.this, mCommentList.get(groupPosition).getSubComments().get(childPosition).getFromName(), new CommentDialog2.CommentDialogCallback() {
                    @Override
                    public void onCommentEditFinished(String content) {
                        // For a reply, the reply's pid and its own id are passed, and the reply's
                        // author is the target; the new reply still lands in the tapped group.
                        presenter.submitSubComment(groupPosition, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mModelUid, mCommentList.get(groupPosition).getSubComments().get(childPosition).getPid(),
                                mCommentList.get(groupPosition).getSubComments().get(childPosition).getFromUid(), content, mCommentList.get(groupPosition).getSubComments().get(childPosition).getId());
                    }
                });
                return true;
            }
        });
        mCommentExpandableListAdapter.setOnLikeClickListener(new CommentExpandableListAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                // The position is a group index into mCommentList; the liked flag decides between
                // unlike and like, and the counts change only in the result callbacks.
                if (ToolUtils.isInvalidClick()) return;

                if (mCommentList.get(position).isLiked()) {
                    presenter.minusLike(position, mCommentList.get(position).getId());
                } else {
                    presenter.plusLike(position, mCommentList.get(position).getId());
                }
            }
        });
    }

    /**
     * Searches with an empty keyword for at most 5 POIs on the first page inside a circle of
     * radius size around the point. If the PoiSearch constructor throws, the label simply stays
     * unchanged.
     */
    private void getPoiNameBySearch(double latitude, double longitude, int size) {
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(5);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), size));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rcode) {
                // Only result code 1000 is handled. The first POI's title goes into the detail
                // bean when present, into item 0 and into the label.
                if (rcode == 1000) {
                    if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        String poiName = poiResult.getPois().get(0).getTitle();
                        if (mProjectDetailBean != null) mProjectDetailBean.setPoiName(poiName);
                        mProjectList.get(0).setPoiName(poiName);
                        tvLocation.setText(poiName);
                    } else if (size == 100) {
                        // 扩大搜索范围重试一次
                        getPoiNameBySearch(latitude, longitude, 300);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Zero, or a negative count, shows the label text instead of a number.
     */
    private void setLikedNum(long likedNum) {
        if (likedNum > 0) {
            tvLikeNum.setText(String.valueOf(likedNum));
        } else {
            tvLikeNum.setText("点赞");
        }
    }

    private void setCommentNum(long commentNum) {
        if (commentNum > 0) {
            tvCommentNum.setText(String.valueOf(commentNum));
        } else {
            tvCommentNum.setText("评论");
        }
    }

    private void playBackgroundMusic(long uid) {
        // The music URL comes from the project uid alone; switchScene calls this with the new
        // scene's uid.
        String url = String.format(Locale.CHINA, "https://cdn.showcase.example/panorama/%d/bgmusic.mp3", uid);
        AudioPlayer.getInstance().play(url);
    }

    /**
     * Handles both full and partial detail results. Without a passed list, the bean is wrapped in
     * a one-item list so item 0 always exists afterwards. The bean then takes its link and cover
     * from item 0.
     */
    @Override
    public void setProjectDetail(ProjectDetailBean bean, boolean isFull) {
        if (bean == null) return;
        if (mProjectList == null) {
            List<ModelFullScreenBean> list = new ArrayList<>();
            list.add(new ModelFullScreenBean(bean));
            mProjectList = list;
        }
        bean.setLink(mProjectList.get(0).getLink());
        bean.setCoverUrl(mProjectList.get(0).getCoverUrl());
        // A partial result only copies the liked flag onto the bean already stored, so it needs an
        // earlier full result.
        if (isFull) {
            if (mProjectList.get(0).getLink() == null) {
                mProjectList.get(0).setLink(bean.getLink());
                mProjectList.get(0).setDesc(bean.getDesc());
            }
            mProjectDetailBean = bean;
            // The load is posted to the web view's message queue instead of run directly.
            mWebView.post(() -> mWebView.loadUrl(bean.getLink()));
            // The header is filled here only when preLoad did not already fill it from the passed
            // list.
            if (!mPreload) {
                GlideUtils.loadImageViewASBitmapNoCache(this, bean.getAvatarUrl(), ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);
                GlideUtils.loadImageViewNoCache(getApplicationContext(), bean.getCoverUrl(), ivCover);
                tvUsername.setText(bean.getOwner());
                tvTitle.setText(bean.getModelName());
                if (bean.getPoiName() == null) {
                    getPoiNameBySearch(bean.getLatitude(), bean.getLongitude(), 100);
                } else {
                    tvLocation.setText(bean.getPoiName());
                }
                presenter.setRichText(tvDescription, bean.getDesc());
                playBackgroundMusic(mProjectDetailBean.getUid());
            }

            // One row per summary is inflated with the container as parent, for its layout params,
            // without attaching, and then added. The container is not cleared first.
            int size = bean.getModelSummaries().size();
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_model_detail_summaries, llSummariesContainer, false);

                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvMajor = view.findViewById(R.id.tv_major);
                tvTitle.setText(bean.getModelSummaries().get(i).getTitle());
                tvMajor.setText(bean.getModelSummaries().get(i).getMajor());

                llSummariesContainer.addView(view);
            }

            setLikedNum(bean.getLikeNum());
            setCommentNum(bean.getCommentNum());

            // A null tag list keeps the tags already shown; a non-null one replaces them.
            if (bean.getTags() != null) {
                mTagList.clear();
                mTagList.addAll(bean.getTags());
                mTagListAdapter.notifyDataSetChanged();
            }
            ivFollow.setSelected(bean.getFollowStatus() != 0);
        } else {
            mProjectDetailBean.setLiked(bean.isLiked());
        }
        ivLike.setSelected(mProjectDetailBean.isLiked());

        // The goods list is cleared on every result and the section is hidden when no products are
        // bound, so stale goods never stay on screen.
        mGoodList.clear();
        if (bean.getBindingProducts() != null && bean.getBindingProducts().size() > 0) {
            llGoods.setVisibility(View.VISIBLE);
            mGoodList.addAll(bean.getBindingProducts());
            mGoodsAdapter.setCommonData(mProjectDetailBean.getOwner(), mProjectDetailBean.getAvatarUrl());
            mGoodsAdapter.notifyDataSetChanged();
        } else {
            llGoods.setVisibility(View.GONE);
        }

        // The contact entry shows only when the bean allows contact and the viewer is not the
        // owner. INVISIBLE keeps its space in the layout.
        if (bean.isShowContact() && bean.getOwnerUid() != NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
            tvCommentEdit.setVisibility(View.VISIBLE);
        } else {
            tvCommentEdit.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setComments(List<CommentBean> commentBeans, long commentCount, boolean hasNextPage) {
        // The count shown comes from the server's commentCount, not from the size of the list.
        tvCommentCount.setText(String.format(Locale.CHINA, "共 %d 条评论", commentCount));
        mCommentList.clear();
        mCommentList.addAll(commentBeans);
        mCommentExpandableListAdapter.notifyDataSetChanged();
        // Every group is expanded after the list is replaced, so replies show without a tap.
        for (int i = 0; i < mCommentList.size(); i++) {
            elvComments.expandGroup(i);
        }
    }

    @Override
    public void setParentCommentSubmitted(CommentBean parentCommentBean) {
        // New top-level comments go at the end and are expanded at once.
        mCommentList.add(parentCommentBean);
        mCommentExpandableListAdapter.notifyDataSetChanged();
        elvComments.expandGroup(mCommentList.size() - 1);
    }

    @Override
    public void setSubCommentSubmitted(int groupPosition, SubCommentBean subCommentBean) {
        mCommentList.get(groupPosition).getSubComments().add(subCommentBean);
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    /**
     * The liked flag and count change only on success; the adapter is notified either way.
     */
    @Override
    public void setPlusLikeRet(int position, boolean success) {
        if (success) {
            mCommentList.get(position).setLiked(true);
            mCommentList.get(position).setLikeNum(mCommentList.get(position).getLikeNum() + 1);
        }
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMinusLikeRet(int position, boolean success) {
        if (success) {
            mCommentList.get(position).setLiked(false);
            mCommentList.get(position).setLikeNum(mCommentList.get(position).getLikeNum() - 1);
        }
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPlusLikeProjectRet(int position) {
        // Position 0 also updates the detail bean and the bottom bar. The list item at the given
        // position is updated in every case, and the viewer is told which item changed. For
        // example, a like from the bottom bar passes 0, and a like from the viewer passes its
        // current position.
        if (position == 0 && mProjectDetailBean != null) {
            mProjectDetailBean.setLiked(true);
            mProjectDetailBean.setLikeNum(mProjectDetailBean.getLikeNum() + 1);
            ivLike.setSelected(true);
            setLikedNum(mProjectDetailBean.getLikeNum());
        }
        mProjectList.get(position).setLiked(true);
        mProjectList.get(position).setLikeNum(mProjectList.get(position).getLikeNum() + 1);
        if (mEmbededPanoramaViewer != null) {
            mEmbededPanoramaViewer.notifyCurrentItemChanged(position);
        }
    }

    @Override
    public void setMinusLikeProjectRet(int position) {
        if (position == 0 && mProjectDetailBean != null) {
            mProjectDetailBean.setLiked(false);
            mProjectDetailBean.setLikeNum(mProjectDetailBean.getLikeNum() - 1);
            ivLike.setSelected(false);
            setLikedNum(mProjectDetailBean.getLikeNum());
        }
        mProjectList.get(position).setLiked(false);
        mProjectList.get(position).setLikeNum(mProjectList.get(position).getLikeNum() - 1);
        if (mEmbededPanoramaViewer != null) {
            mEmbededPanoramaViewer.notifyCurrentItemChanged(position);
        }
    }

    @Override
    public void followToRet() {
        // Status 1 is written after a successful follow; unFollowToRet writes 0, matching the
        // check in the follow click.
        mProjectDetailBean.setFollowStatus(1);
        ivFollow.setSelected(true);
    }

    @Override
    public void unFollowToRet() {
        mProjectDetailBean.setFollowStatus(0);
        ivFollow.setSelected(false);
    }

    @Override
    public void onPause() {
        Log.e("test", "onPause");
        // Music and the viewer's sound stop whenever the activity leaves the foreground; onResume
        // reverses each step.
        AudioPlayer.getInstance().pause();
        if (mEmbededPanoramaViewer != null) {
            mEmbededPanoramaViewer.mute();
        }
        if (mEmbededPanoramaViewer == null || !mEmbededPanoramaViewer.getIsInFullscreenMode()) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.e("test", "onResume");
        AudioPlayer.getInstance().resume();
        if (mEmbededPanoramaViewer != null) {
            mEmbededPanoramaViewer.unmute();
        }
        if (mEmbededPanoramaViewer == null || !mEmbededPanoramaViewer.getIsInFullscreenMode()) {
            mWebView.onResume();
        }
        // Closes any loading dialog still open, for example the one the share listener shows when
        // sharing starts.
        ToolUtils.cancelDialog2();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        CommentDialog2.clearCommentContent();

        // Releases the music player, leaves full screen and drops the viewer before the web view
        // is torn down.
        AudioPlayer.getInstance().release();
        if (mEmbededPanoramaViewer != null) {
            if (mEmbededPanoramaViewer.getIsInFullscreenMode()) {
                mEmbededPanoramaViewer.hideFullscreenView();
            }
            mEmbededPanoramaViewer = null;
        }

        if (mWebView != null) {
            // The web view is detached from its parent before loading stops, script is turned off,
            // a blank page is loaded and it is destroyed; the field is then nulled.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.loadUrl("about:blank");
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

        // Clears stored web data for all origins through the platform WebStorage.
        WebStorage.getInstance().deleteAllData();

        // The goods adapter's timer is cancelled here. The share library is released only after
        // super.onDestroy.
        mGoodsAdapter.cancelTimer();
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public void monitorPasteboard(String content) {
        doCopyTextFromJs(content);
    }

    @Override
    public void onPanoramaLoadFinished() {
        // Posted to the UI thread because the page script can call this from a non-UI thread. The
        // null check covers a cover view that is already gone.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ivCover != null) {
                    ivCover.setVisibility(View.GONE);
                    // The full-screen viewer's header cover is hidden only while it is in
                    // full-screen mode.
                    if (mEmbededPanoramaViewer != null && mEmbededPanoramaViewer.getIsInFullscreenMode()) {
                        mEmbededPanoramaViewer.hideHeaderCover();
                    }
                }
            }
        });
    }

    @Override
    public void callPhone(String phone) {
        ToolUtils.callPhone(this, phone);
    }

    @Override
    public void callTaobao(String webUrl) {
        checkUrl(webUrl);
    }

    /**
     * Routes the page's current view URL. In full-screen mode it goes to the viewer. Otherwise a
     * pending share request takes it once. If there is none, it is the favourite flow: an empty
     * URL shows a failure message, and any other URL is saved before the screenshot screen starts.
     */
    @Override
    public void onGetPresentViewUrl(String curLinkUrl) {
        if (mEmbededPanoramaViewer != null && mEmbededPanoramaViewer.getIsInFullscreenMode()) {
            mEmbededPanoramaViewer.onGetPresentViewUrl(curLinkUrl);
        } else {
            if (mOnShareDataResultCallback != null) {
                mOnShareDataResultCallback.onCurViewUrlGenerated(curLinkUrl);
                mOnShareDataResultCallback = null;
            } else {
                if (TextUtils.isEmpty(curLinkUrl)) {
                    showMsg("收藏失败");
                    return;
                }
                mCurLinkUrl = curLinkUrl;
                Intent intent = new Intent(this, ScreenshotActivity.class);
                startActivityForResult(intent, PROJECT_DETAIL_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onBackgroundMusicEnable(boolean enable) {
        // Lets the page turn the background music on or off.
        if (enable) {
            AudioPlayer.getInstance().resume();
        } else {
            AudioPlayer.getInstance().pause();
        }
    }

    @Override
    public void switchScene(long modelUid) {
        playBackgroundMusic(modelUid);
    }

    @Override
    public void embededViewerSetLiked(int position) {
        // The like request is chosen from the item's current flag; the result comes back in
        // setPlusLikeProjectRet or setMinusLikeProjectRet with the same position.
        if (mProjectList.get(position).isLiked()) {
            presenter.minusLikeProject(position, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mProjectList.get(position).getUid());
        } else {
            presenter.plusLikeProject(position, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mProjectList.get(position).getUid());
        }
    }

    @Override
    public void embededShowMsg(String msg) {
        showMsg(msg);
    }

    @Override
    public void embededAddFootmark(File coverFile, ModelFullScreenBean projectBean, String linkUrl) {
        presenter.addFootmark(coverFile, projectBean, linkUrl);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen mode and only closes the screen when the viewer is not in
        // full screen.
        if (mEmbededPanoramaViewer != null && mEmbededPanoramaViewer.getIsInFullscreenMode()) {
            mEmbededPanoramaViewer.hideFullscreenView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // While full screen, every result goes to the viewer and none of the branches below run.
        if (mEmbededPanoramaViewer != null && mEmbededPanoramaViewer.getIsInFullscreenMode()) {
            mEmbededPanoramaViewer.onActivityResult(requestCode, resultCode, data);
        } else {
            // 处理截图界面回调  获取截图文件存放地址
            if (requestCode == PROJECT_DETAIL_REQUEST_CODE && resultCode == ScreenshotActivity.RESULT_CODE_SCREENSHOT && data != null) {
                String path = data.getStringExtra("path");
                if (TextUtils.isEmpty(path)) {
                    showMsg("收藏失败");
                    return;
                }
                File coverFile = new File(path);
                if (!coverFile.exists()) {
                    showMsg("收藏失败");
                    return;
                }
                presenter.addFootmark(coverFile, mProjectDetailBean, mCurLinkUrl);
            } else if (requestCode == PROJECT_DETAIL_REQUEST_CODE && resultCode == PersonalHomepageActivity.PERSONAL_HOMEPAGE_RESULT_CODE) {
                // -1 stands for a missing extra and changes nothing. 0 clears the follow button,
                // and any positive value selects it.
                int followStatus = data.getIntExtra("followStatus", -1);
                if (followStatus >= 0) {
                    mProjectDetailBean.setFollowStatus(followStatus);
                    ivFollow.setSelected(followStatus > 0);
                }
            } else if (requestCode == 401) {
                finish();
            }
        }
    }
}
