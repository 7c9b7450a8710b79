/*
 * Shows the detail page of a panorama model inside a host activity. A panorama view from the host
 * goes into a container, and the page fills in the model's author, title, description, location,
 * summaries, tags, bound goods, likes, follow state and comments. Data arrives in two steps.
 * setDataAfterInitialled fills the header from a ModelFullScreenBean and asks the presenter for
 * the project detail and the comments. Those results return through the contract callbacks and are
 * kept in mProjectDetailBean and in lists that the adapters read directly. Most click handlers do
 * nothing until that detail has arrived, and initDate must run first because it creates the tag
 * and goods adapters that setProjectDetail notifies.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.CommentBean;
import com.nordelin.tjmy.bean.SubCommentBean;
import com.nordelin.tjmy.bean.callback.BindingProductBean;
import com.nordelin.tjmy.bean.callback.ModelFullScreenBean;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.dialog.ChattingDialog;
import com.nordelin.tjmy.dialog.CommentDialog2;
import com.nordelin.tjmy.dialog.ShareDialog;
import com.nordelin.tjmy.mvp.contract.ModelDetailContract;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.ModelDetailPresenter;
import com.nordelin.tjmy.ui.activity.AddressDetailActivity;
import com.nordelin.tjmy.ui.activity.ChattingActivity;
import com.nordelin.tjmy.ui.activity.ModelDetailActivity;
import com.nordelin.tjmy.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjmy.ui.activity.ScreenshotActivity;
import com.nordelin.tjmy.ui.activity.TagDetailActivity;
import com.nordelin.tjmy.ui.activity.UserLoginActivity;
import com.nordelin.tjmy.ui.adapter.CommentExpandableListAdapter;
import com.nordelin.tjmy.ui.adapter.ProjectDetailGoodsAdapter;
import com.nordelin.tjmy.ui.adapter.ProjectDetailTagListAdapter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.CommentExpandableListView;
import com.nordelin.tjmy.view.PanoramaView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the MVP view for ModelDetailPresenter: clicks and page callbacks become presenter calls,
 * and the presenter's answers come back through the overridden contract methods further down.
 */
public class ModelDetailFragment extends BaseFragment<ModelDetailContract.Presenter> implements ModelDetailContract.View {
    /**
     * Receives the panorama view passed to setDataAfterInitialled; removeCurrentPanoramaView takes
     * it out again.
     */
    @BindView(R.id.fl_panorama_container)
    FrameLayout rlPanoramaContainer;
    /**
     * Outer panorama frame that initDate may shorten; its params are cast to
     * LinearLayout.LayoutParams, so its parent in the layout must be a LinearLayout.
     */
    @BindView(R.id.rl_panorama)
    FrameLayout rlPanorama;

    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_summaries_container)
    LinearLayout llSummariesContainer;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tags_recyclerview)
    RecyclerView tagsRecyclerview;
    @BindView(R.id.iv_like_icon)
    ImageView ivLike;
    @BindView(R.id.iv_comment_icon)
    ImageView ivComment;
    @BindView(R.id.tv_comment_edit)
    TextView tvCommentEdit;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.elv_comments)
    CommentExpandableListView elvComments;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;

    /**
     * Panorama view held by this fragment while attached; null before setDataAfterInitialled and
     * after removeCurrentPanoramaView, and destroyed in onDestroy only while still held.
     */
    private PanoramaView mPanoramaView;
    /**
     * The tag adapter is built on this same list instance, so updates clear and refill it in place
     * and then notify the adapter; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<String> mTagList = new ArrayList<>();
    private ProjectDetailTagListAdapter mTagListAdapter;
    private ProjectDetailGoodsAdapter mGoodsAdapter;
    /**
     * Shared with the goods adapter in the same way as the tag list, and the click handler indexes
     * it by adapter position.
     */
    private List<BindingProductBean> mGoodList = new ArrayList<>();

    /**
     * Shared with the comment adapter; group positions from clicks and from presenter callbacks
     * are indexes into this list.
     */
    private List<CommentBean> mCommentList = new ArrayList<>();
    private CommentExpandableListAdapter mCommentExpandableListAdapter;

    /**
     * Latest project detail from the presenter; most click handlers return early while it is null.
     */
    private ProjectDetailBean mProjectDetailBean;
    /**
     * Header data given by the host; while non-null, setProjectDetail leaves the header alone and
     * follow changes are copied into it.
     */
    private ModelFullScreenBean mModelFullScreenBean;
    private PanoramaView.JavascriptInterfaceListener mJavascriptInterfaceListener;

    /**
     * Created on the first message tap and reused on later taps.
     */
    private ChattingDialog mChattingDialog;
    /**
     * View URL reported by the page for a favourite, kept until the screenshot result returns and
     * then saved together with it.
     */
    private String mCurLinkUrl;
    /**
     * Invite code from the launching intent; when present it wins over the user's own code in
     * share links.
     */
    private String mInviteCode;
    /**
     * One-shot share request for the current view URL: set just before the page is asked and
     * cleared after the first answer, which is how onGetPresentViewUrl tells sharing from
     * favouriting.
     */
    private ShareDialog.OnShareDataResultCallback mOnShareDataResultCallback;

    public static void newInstance() {

    }

    /**
     * Must be called after the views are bound, since it adds to rlPanoramaContainer and writes to
     * text views. Part-touch is turned off and the page listener attached before the view is added
     * and switched to its detail page. A null panorama still fills the header and starts loading
     * from the bean.
     */
    public void setDataAfterInitialled(PanoramaView panoramaView, ModelFullScreenBean fullScreenBean) {
        mPanoramaView = panoramaView;
        mModelFullScreenBean = fullScreenBean;
        if (mPanoramaView != null) {
            mPanoramaView.setPartialTouchEnable(false);
            addLocalJsInterface(mPanoramaView);
            rlPanoramaContainer.addView(mPanoramaView);
            mPanoramaView.showDetailPage(); //显示详情页
        }
        initModelView(fullScreenBean);
    }

    /**
     * Hands the panorama view back to the caller: it is detached and the field cleared, so
     * onDestroy will not destroy a view that now belongs elsewhere. Returns null when no view is
     * held.
     */
    public PanoramaView removeCurrentPanoramaView() {
        if (mPanoramaView != null) {
            PanoramaView removed = mPanoramaView;
            rlPanoramaContainer.removeView(removed);
            mPanoramaView = null;
            return removed;
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modeldetail;
    }

    /**
     * Shrinks the panorama frame when the screen, less 90 dp, leaves under a fifth of the normal
     * 490 dp height spare, then reads the invite code and builds the list adapters.
     */
    @Override
    public void initDate() {
        int normalPanoramaHeight = ToolUtils.dp2px(requireContext(), 490);
        int screenHeight = ScreenUtils.getScreenHeight() - ToolUtils.dp2px(requireContext(), 90);
        // Example at 3 px per dp: 490 dp is 1470 px, and a 2000 px screen minus 270 px leaves
        // 1730. 1730 - 1470 = 260 is below 1470 / 5 = 294, so the height becomes 1730 / 6 * 5,
        // truncated to 1441 px.
        if (screenHeight - normalPanoramaHeight < normalPanoramaHeight / 5f) {
            Log.e("ProjectDetailActivity", "too small density，resize");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlPanorama.getLayoutParams();
            layoutParams.height = (int) (screenHeight / 6f * 5f);
            rlPanorama.setLayoutParams(layoutParams);
        }

        mInviteCode = requireActivity().getIntent().getStringExtra("inviteCode");

        // Both adapters must exist before any presenter result, because setProjectDetail notifies
        // them without null checks.
        initTagListAdapter();
        initGoodsAdapter();
    }

    /**
     * Fills the header from the host's bean, then asks for the project detail and sets up comments
     * for the model uid; a null bean leaves the page empty.
     */
    private void initModelView(ModelFullScreenBean fullScreenBean) {
        if (fullScreenBean == null)
            return;
        GlideUtils.loadImageViewASBitmap(requireContext(), fullScreenBean.getAvatarUrl(), ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);
        tvUsername.setText(fullScreenBean.getOwner());
        tvTitle.setText(fullScreenBean.getModelName());
        presenter.setRichText(tvDescription, fullScreenBean.getDesc());
        // A null POI name starts an asynchronous nearby search that later writes the found name
        // into the label and both beans.
        if (fullScreenBean.getPoiName() == null) {
            getPoiNameBySearch(fullScreenBean.getLatitude(), fullScreenBean.getLongitude(), 100);
        } else {
            tvLocation.setText(fullScreenBean.getPoiName());
        }
        presenter.getProjectDetail(fullScreenBean.getUid(), true);
        initComment(fullScreenBean.getUid());
    }

    /**
     * Supplies the presenter bound to this view.
     */
    @Override
    public ModelDetailContract.Presenter setPresenter() {
        return new ModelDetailPresenter(this);
    }

    private boolean enableSharedElement;

    public void enableSharedElement() {
        enableSharedElement = true;
    }

    /**
     * Comment views and loading are enabled only when the user's menus contain the works-comment
     * permission. Without it the comment adapter is never created, and the comment views keep
     * their layout visibility.
     */
    private void initComment(long modelUid) {
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.COMMON.WORKS_COMMENT)) {
            llComment.setVisibility(View.VISIBLE);
            ivComment.setVisibility(View.VISIBLE);
            tvCommentNum.setVisibility(View.VISIBLE);

            initCommentExpandableListView(modelUid);
            // Page 1 with a size of Integer.MAX_VALUE asks for every comment at once; setComments
            // then replaces the whole list.
            presenter.getComments(modelUid, 1, Integer.MAX_VALUE);
        }
    }

    /**
     * Wires replies and comment likes; each handler reads mCommentList by position at click time,
     * so the positions must match what the adapter shows.
     */
    private void initCommentExpandableListView(long modelUid) {
        mCommentExpandableListAdapter = new CommentExpandableListAdapter(mCommentList);
        elvComments.setAdapter(mCommentExpandableListAdapter);
        elvComments.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {
                // Repeated clicks are dropped, but the event is still consumed so the group does
                // not toggle.
                if (ToolUtils.isInvalidClick())
                    return true;
                CommentDialog2.showReplyDialog(requireContext(), mCommentList.get(groupPosition).getFromName(),
                        new CommentDialog2.CommentDialogCallback() {
                            @Override
                            public void onCommentEditFinished(String commentContent) {
                                // A reply to a top-level comment passes that comment's id both as
                                // the parent and as the replied-to comment, with its author as the
                                // target user. The group position lets setSubCommentSubmitted
                                // append the reply under the right comment.
                                presenter.submitSubComment(groupPosition, //回复父评论接口
                                        NordelinLoginManager.getInstance().getPersonalInfo().getUid(), modelUid,
                                        mCommentList.get(groupPosition).getId(), mCommentList.get(groupPosition).getFromUid(),
                                        commentContent, mCommentList.get(groupPosition).getId());
                            }
                        });
                // Consuming the click blocks the default expand or collapse, so groups stay as
                // setComments left them.
                return true;
            }
        });
        elvComments.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
                if (ToolUtils.isInvalidClick())
                    return true;
                CommentDialog2.showReplyDialog(requireContext(), mCommentList.get(groupPosition).getSubComments().get(childPosition).getFromName(),
                        new CommentDialog2.CommentDialogCallback() {
                            @Override
                            public void onCommentEditFinished(String commentContent) {
                                // A reply to a reply passes the child's pid as the parent, keeping
                                // it under the same top-level comment, and passes the child's own
                                // id and author as the target.
                                presenter.submitSubComment(groupPosition, //回复子评论接口
                                        NordelinLoginManager.getInstance().getPersonalInfo().getUid(), modelUid,
                                        mCommentList.get(groupPosition).getSubComments().get(childPosition).getPid(),
                                        mCommentList.get(groupPosition).getSubComments().get(childPosition).getFromUid(),
                                        commentContent, mCommentList.get(groupPosition).getSubComments().get(childPosition).getId());
                            }
                        });
                return true;
            }
        });
        mCommentExpandableListAdapter.setOnLikeClickListener(new CommentExpandableListAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                if (ToolUtils.isInvalidClick())
                    return;
                // The stored flag chooses between unliking and liking; the list itself changes
                // only when setPlusLikeRet or setMinusLikeRet reports success.
                if (mCommentList.get(position).isLiked()) {
                    presenter.minusLike(position, mCommentList.get(position).getId());
                } else {
                    presenter.plusLike(position, mCommentList.get(position).getId());
                }
            }
        });
    }

    /**
     * The adapter and its click listener are made once, while the layout manager is rebuilt and
     * reattached on every call; a tag tap opens the tag page with that tag's text.
     */
    private void initTagListAdapter() {
        if (mTagListAdapter == null) {
            mTagListAdapter = new ProjectDetailTagListAdapter(mTagList);
            mTagListAdapter.setOnItemClickListener(new ProjectDetailTagListAdapter.OnItemClickListener() {
                @Override
                public void onTagsItemClick(int position) {
                    if (ToolUtils.isInvalidClick())
                        return;
                    Intent intent = new Intent(requireContext(), TagDetailActivity.class);
                    intent.putExtra("tag", mTagList.get(position));
                    startActivity(intent);
                }
            });
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagsRecyclerview.setLayoutManager(linearLayoutManager);
        tagsRecyclerview.setAdapter(mTagListAdapter);
    }

    /**
     * A tap on an item body opens that product's path in a mini program. A tap on the more button
     * goes to gotoMoreGoods with the project's product path and owner. Negative positions are
     * ignored.
     */
    private void initGoodsAdapter() {
        if (mGoodsAdapter == null) {
            mGoodsAdapter = new ProjectDetailGoodsAdapter(mGoodList);
            mGoodsAdapter.setOnItemClickListener(new ProjectDetailGoodsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (ToolUtils.isInvalidClick() || position < 0)
                        return;
                    switch (view.getId()) {
                        case R.id.item:
                            ToolUtils.gotoMiniprogram(requireContext(), "gh_placeholder", mGoodList.get(position).getPath());
                            break;
                        case R.id.tv_more:
                            gotoMoreGoods(mProjectDetailBean.getProductsPath(), mProjectDetailBean.getOwnerUid());
                            break;
                    }
                }
            });
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoods.setLayoutManager(linearLayoutManager);
        rvGoods.setAdapter(mGoodsAdapter);
    }

    /**
     * Builds the route to the owner's full goods list from the query part of productsPath. An
     * empty path shows a message, and a path with no '?' does nothing.
     */
    private void gotoMoreGoods(String productsPath, long ownerUid) {
        if (TextUtils.isEmpty(productsPath)) {
            showMsg("没有更多商品了");
            return;
        }
        final String lastLayerRoute = "/pagesA/commodity/userList";
        int quePosition = productsPath.lastIndexOf('?');
        if (quePosition >= 0) {
            // The substring keeps the '?' itself. Example: productsPath "p/list?shop=7" with
            // ownerUid 42 yields "?shop=7", and the target becomes lastLayerRoute +
            // "?shop=7&ownerUid=42".
            String path = productsPath.substring(quePosition + 0);
            if (!TextUtils.isEmpty(path)) {
                String target = String.format(Locale.CHINA, lastLayerRoute + "%s&ownerUid=%d", path, ownerUid);
                ToolUtils.gotoMiniprogram(getContext(), "gh_placeholder", target);
            }
        }
    }

    /**
     * The listener is built once and attached to every panorama view passed in. Its callbacks read
     * fields when called, so they act on the current panorama and share request. Several callbacks
     * cast the host to ModelDetailActivity, so the fragment only works inside that activity.
     */
    private void addLocalJsInterface(@NonNull PanoramaView panoramaView) {
        if (mJavascriptInterfaceListener == null) {
            mJavascriptInterfaceListener = new PanoramaView.JavascriptInterfaceListener() {
                @Override
                public void monitorPasteboard(String msg) {
                    ((ModelDetailActivity) requireActivity()).doCopyTextFromJs(msg);
                }

                @Override
                public void callPhone(String phNum) {
                    ToolUtils.callPhone((ModelDetailActivity) requireActivity(), phNum);
                }

                @Override
                public void callTaobao(String url) {
                    ((ModelDetailActivity) requireActivity()).checkUrl(url);
                }

                // Sharing and favouriting use the same page call. A pending share callback
                // receives the URL and is cleared, so the next report belongs to a favourite.
                // Without one, an empty URL fails the favourite, while a non-empty one is stored
                // and the screenshot screen opened; onActivityResult finishes the save.
                @Override
                public void onGetPresentViewUrl(String url) {
                    if (mOnShareDataResultCallback != null) {
                        mOnShareDataResultCallback.onCurViewUrlGenerated(url);
                        mOnShareDataResultCallback = null;
                    } else {
                        if (TextUtils.isEmpty(url)) {
                            showMsg("收藏失败");
                            return;
                        }
                        mCurLinkUrl = url;
                        Intent intent = new Intent(requireContext(), ScreenshotActivity.class);
                        startActivityForResult(intent, ModelDetailActivity.REQUEST_CODE_SCREENSHOT);
                    }
                }

                @Override
                public void switchScene(long sceneId) {
                    if (mPanoramaView != null) {
                        mPanoramaView.playMusic(sceneId);
                    }
                }
            };
        }
        panoramaView.setJavascriptInterfaceListener(mJavascriptInterfaceListener);
    }

    /**
     * One handler for all bound buttons; every case except back and fullscreen returns quietly
     * until setProjectDetail has stored the detail.
     */
    @OnClick({R.id.btn_back, R.id.btn_fullscreen, R.id.tv_comment_num, R.id.iv_comment_icon,
            R.id.iv_follow, R.id.iv_like_icon, R.id.iv_user_icon, R.id.btn_share, R.id.tv_contact,
            R.id.tv_comment_edit, R.id.tv_location, R.id.tv_favourite, R.id.iv_favourite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back: //返回
                requireActivity().onBackPressed();
                break;
            case R.id.btn_fullscreen: //回到全屏
                ((ModelDetailActivity) requireActivity()).switchBackToFullscreen();
                break;
            case R.id.btn_share: //分享
                if (mProjectDetailBean != null) {
                    // The share link carries the project uid. When the user holds the invite-share
                    // permission, an invite code is appended, preferring the one from the
                    // launching intent.
                    String shareWebUrl = String.format(Locale.CHINA, "https://www.app.example/spaceDetail?uid=%d", mProjectDetailBean.getUid());
                    if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.ACQUIRE_CERTIFIED_CUSTOMER.INVITED_CODE_SHARE_PROJECT_DETAIL)) { //如果允许分享，自动带上邀请码
                        shareWebUrl += String.format(Locale.CHINA, "&code=%s", mInviteCode == null ?
                                NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode() : mInviteCode);
                    }
                    ShareDialog shareDialog = ShareDialog.of(requireActivity())
                            .shareInfo(shareWebUrl, mProjectDetailBean.getCoverUrl(),
                                    mProjectDetailBean.getModelName(), mProjectDetailBean.getDesc(),
                                    mProjectDetailBean.getLink())
                            .qrCodeInfo(mProjectDetailBean.getCoverUrl(), mProjectDetailBean.getOwner(),
                                    mProjectDetailBean.getModelName())
                            .showRecordButton(true)
                            .showShareCurView(true)
                            .sharelistener(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    ToolUtils.showLoadingCanCancel(requireContext());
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
                            }).setOnShareDataRequestListener(new ShareDialog.OnShareDataRequestListener() { //请求当前分享环视的url
                                @Override
                                public void requestCurViewUrl(ShareDialog.OnShareDataResultCallback resultCallback) {
                                    // The dialog's callback is stored before the page is asked for
                                    // its view URL, so the answer is routed to sharing; without a
                                    // panorama the request is dropped and the callback never runs.
                                    if (mPanoramaView == null)
                                        return;
                                    mOnShareDataResultCallback = resultCallback;
                                    mPanoramaView.getWebView().evaluateJavascript("javascript:getPresentViewUrl()", null);
                                }
                            });
                    if (mProjectDetailBean.getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) { //自己的模型，可以生成海报，名片
                        shareDialog.enableGeneratePoster(mProjectDetailBean.getUid(), "model");
                        shareDialog.enableBusinessCard();
                    }
                    shareDialog.show();
                }
                break;
            case R.id.tv_comment_num:
            case R.id.iv_comment_icon: //发评论
                if (mProjectDetailBean == null)
                    return;
                CommentDialog2.showCommentDialog(requireContext(), new CommentDialog2.CommentDialogCallback() {
                    @Override
                    public void onCommentEditFinished(String commentContent) {
                        presenter.submitParentComment(NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                                mProjectDetailBean.getUid(), commentContent);
                    }
                });
                break;
            case R.id.iv_favourite:
            case R.id.tv_favourite: //收藏(截图收藏/文字介绍收藏)
                if (mProjectDetailBean == null || mPanoramaView == null)
                    return;
                // With the cover view showing, the project is saved with no screenshot or view
                // URL. Otherwise the page is asked for its view URL, and with no share callback
                // pending, onGetPresentViewUrl carries on the favourite flow.
                if (mPanoramaView.getCoverView().getVisibility() == View.VISIBLE) {
                    presenter.addFootmark(null, mProjectDetailBean, null);
                } else {
                    mPanoramaView.getWebView().evaluateJavascript("javascript:getPresentViewUrl()", null);
                }
                break;
            case R.id.iv_follow: //关注
                if (mProjectDetailBean == null)
                    return;
                // The icon flips at once, and followToRet or unFollowToRet later reset it from the
                // stored status, which undoes the flip if the request fails; unfollowing asks for
                // confirmation first.
                if (mProjectDetailBean.getFollowStatus() == 0) {
                    ivFollow.setSelected(true);
                    presenter.followTo(-1, mProjectDetailBean.getOwnerUid());
                } else {
                    NordelinDialogs.showConfirmDialog(requireContext(), "确认不再关注吗？", "确认", new NordelinDialogs.ConfirmCallback() {
                        @Override
                        public void onConfirmClick() {
                            ivFollow.setSelected(false);
                            presenter.unFollowTo(-1, mProjectDetailBean.getOwnerUid());
                        }
                    });
                }
                break;
            case R.id.iv_like_icon: //点赞
                if (mProjectDetailBean == null)
                    return;
                // The stored flag picks unlike or like; the icon and count change only in the
                // success callbacks.
                if (mProjectDetailBean.isLiked()) {
                    presenter.minusLikeProject(0, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mProjectDetailBean.getUid());
                } else {
                    presenter.plusLikeProject(0, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mProjectDetailBean.getUid());
                }
                break;
            case R.id.iv_user_icon: //头像
                if (mProjectDetailBean == null)
                    return;
                if (mProjectDetailBean.getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) { //当前用户自己的模型，直接关闭页面
                    requireActivity().finish();
                    return;
                }
                // When checkLoop, given the homepage class name and owner uid, returns true, the
                // jump is skipped.
                if (((BaseActivity) requireActivity()).checkLoop(PersonalHomepageActivity.class.getName(), String.valueOf(mProjectDetailBean.getOwnerUid())))
                    return;
                // Started for a result so a follow change made on the homepage comes back through
                // onActivityResult.
                PersonalHomepageActivity.gotoHomepageForResult(ModelDetailActivity.REQUEST_CODE_HOMEPAGE, requireActivity(), mProjectDetailBean.getOwnerUid());
                break;
            case R.id.tv_comment_edit: //发消息
                if (mProjectDetailBean == null)
                    return;
                if (TextUtils.isEmpty(mProjectDetailBean.getImUsername())) {
                    showMsg("该用户的联系信息为空");
                    return;
                }
                // With chat login present, the reused dialog is added on first use and shown again
                // afterwards so it is never added twice. Without it, the login screen starts with
                // request code 401, whose result closes the host activity.
                ChattingActivity.checkImLogin(requireContext(), new ChattingActivity.CheckImLoginCallback() {
                    @Override
                    public void onLogin() {
                        if (mChattingDialog == null) {
                            mChattingDialog = ChattingDialog.newInstance(mProjectDetailBean.getImUsername(), mProjectDetailBean.getAvatarUrl());
                        }
                        if (!mChattingDialog.isAdded()) {
                            mChattingDialog.show(requireActivity().getSupportFragmentManager(), "im");
                        } else {
                            mChattingDialog.show();
                        }
                    }

                    @Override
                    public void onRetryAndLogined() {
                    }

                    @Override
                    public void onLogout() {
                        startActivityForResult(new Intent(requireContext(), UserLoginActivity.class), 401);
                    }
                }, true);
                break;
            case R.id.tv_contact: //联系他
                if (mProjectDetailBean == null)
                    return;
                ChattingActivity.goToChatting(requireContext(), mProjectDetailBean.getOwnerUid(), mProjectDetailBean.getImUsername(), mProjectDetailBean.getOwner(), mProjectDetailBean.getAvatarUrl());
                break;
            case R.id.tv_location:
                // A zero latitude or longitude counts as no location, so the address page is not
                // opened.
                if (mProjectDetailBean == null || mProjectDetailBean.getLongitude() == 0 || mProjectDetailBean.getLatitude() == 0)
                    return;
                Intent intent = new Intent(requireContext(), AddressDetailActivity.class);
                intent.putExtra("longitude", mProjectDetailBean.getLongitude());
                intent.putExtra("latitude", mProjectDetailBean.getLatitude());
                intent.putExtra("poiName", mProjectDetailBean.getPoiName());
                intent.putExtra("address", mProjectDetailBean.getAddress());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Searches points of interest with an empty keyword inside a circle of the given radius around
     * the point and uses the first result's title as the location name. If building the search
     * throws, the lookup ends with the label unchanged.
     */
    private void getPoiNameBySearch(final double latitude, final double longitude, final int range) {
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(5);
        query.setPageNum(0);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(requireContext(), query);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), range));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Only result code 1000 is handled; any other code leaves the label as it was.
                if (i == 1000) {
                    if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        String poiName = poiResult.getPois().get(0).getTitle();
                        if (mProjectDetailBean != null) {
                            // The name is stored in both beans, so a later initModelView with the
                            // same host bean shows it without searching again.
                            mProjectDetailBean.setPoiName(poiName);
                        }
                        if (mModelFullScreenBean != null) {
                            mModelFullScreenBean.setPoiName(poiName);
                        }
                        tvLocation.setText(poiName);
                    } else {
                        // An empty answer at radius 100 retries once at 300; an empty 300 search
                        // stops there, because only 100 triggers a retry.
                        if (range == 100) {
                            getPoiNameBySearch(latitude, longitude, 300);
                        }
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
     * With isDetailInfo true, bean replaces the stored detail, even when it is null. Otherwise
     * bean is stored only if nothing is stored yet, and then only its liked flag is copied into
     * the stored detail. The header is refilled only when the host gave no ModelFullScreenBean,
     * since initModelView already filled it then.
     */
    @Override
    public void setProjectDetail(ProjectDetailBean bean, boolean isDetailInfo) {
        if (isDetailInfo || mProjectDetailBean == null) {
            mProjectDetailBean = bean;
        }
        if (bean != null) {
            if (isDetailInfo) {
                if (mModelFullScreenBean == null) {
                    GlideUtils.loadImageViewASBitmapNoCache(requireContext(), bean.getAvatarUrl(), ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);
                    tvUsername.setText(bean.getOwner());
                    tvTitle.setText(bean.getModelName());
                    if (bean.getPoiName() == null) {
                        getPoiNameBySearch(bean.getLatitude(), bean.getLongitude(), 100);
                    } else {
                        tvLocation.setText(bean.getPoiName());
                    }
                    presenter.setRichText(tvDescription, bean.getDesc());
                }
                // Summary rows are rebuilt from nothing on each full update, so repeated results
                // do not stack rows.
                llSummariesContainer.removeAllViews();
                int size = bean.getModelSummaries().size();
                for (int i = 0; i < size; i++) {
                    View subView = LayoutInflater.from(requireContext()).inflate(R.layout.item_model_detail_summaries, llSummariesContainer, false);
                    TextView textViewTitle = subView.findViewById(R.id.tv_title);
                    TextView textViewMajor = subView.findViewById(R.id.tv_major);
                    textViewTitle.setText(bean.getModelSummaries().get(i).getTitle());
                    textViewMajor.setText(bean.getModelSummaries().get(i).getMajor());
                    llSummariesContainer.addView(subView);
                }
                setLikedNum(bean.getLikeNum());
                setCommentNum(bean.getCommentNum());
                if (bean.getTags() != null) {
                    mTagList.clear();
                    mTagList.addAll(bean.getTags());
                    mTagListAdapter.notifyDataSetChanged();
                }
                ivFollow.setSelected(bean.getFollowStatus() != 0);
            } else {
                mProjectDetailBean.setLiked(bean.isLiked());
            }
            // The like icon follows the stored detail, which after a partial update holds the flag
            // just copied.
            ivLike.setSelected(mProjectDetailBean.isLiked());
            // Every non-null update, full or partial, clears the goods and refills them from this
            // bean's products; with none, the section is hidden.
            mGoodList.clear();
            if (bean.getBindingProducts() != null && bean.getBindingProducts().size() > 0) {
                llGoods.setVisibility(View.VISIBLE);
                mGoodList.addAll(bean.getBindingProducts());
                mGoodsAdapter.setCommonData(mProjectDetailBean.getOwner(), mProjectDetailBean.getAvatarUrl());
                mGoodsAdapter.notifyDataSetChanged();
            } else {
                llGoods.setVisibility(View.GONE);
            }
            // The message button is hidden but keeps its space when the owner turns contact off or
            // the viewer owns the model.
            if (!bean.isShowContact() || bean.getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                tvCommentEdit.setVisibility(View.INVISIBLE);
            } else {
                tvCommentEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the list in place and notifies the adapter before expanding each group, so every
     * comment shows its replies; the header shows the total passed in, not the list size.
     */
    @Override
    public void setComments(List<CommentBean> dataList, long total, boolean hasMore) {
        tvCommentCount.setText(String.format(Locale.CHINA, "共 %d 条评论", total));
        mCommentList.clear();
        mCommentList.addAll(dataList);
        mCommentExpandableListAdapter.notifyDataSetChanged();
        for (int i = 0; i < mCommentList.size(); i++) {
            elvComments.expandGroup(i);
        }
    }

    /**
     * A new top-level comment is appended, and its group at index size - 1 is expanded.
     */
    @Override
    public void setParentCommentSubmitted(CommentBean bean) {
        mCommentList.add(bean);
        mCommentExpandableListAdapter.notifyDataSetChanged();
        elvComments.expandGroup(mCommentList.size() - 1);
    }

    /**
     * position is the group index captured when the reply dialog opened; the reply goes to the end
     * of that comment's sub-list.
     */
    @Override
    public void setSubCommentSubmitted(int position, SubCommentBean bean) {
        mCommentList.get(position).getSubComments().add(bean);
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter is notified even on failure, redrawing from the unchanged state. Example:
     * success on a comment with 4 likes marks it liked with 5.
     */
    @Override
    public void setPlusLikeRet(int position, boolean success) {
        if (success) {
            mCommentList.get(position).setLiked(true);
            mCommentList.get(position).setLikeNum(mCommentList.get(position).getLikeNum() + 1);
        }
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    /**
     * Mirror of setPlusLikeRet: success clears the flag and takes one from the count, so 5 becomes
     * 4.
     */
    @Override
    public void setMinusLikeRet(int position, boolean success) {
        if (success) {
            mCommentList.get(position).setLiked(false);
            mCommentList.get(position).setLikeNum(mCommentList.get(position).getLikeNum() - 1);
        }
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    /**
     * Only on success are the stored detail, the icon and the counter updated together; failure
     * changes nothing, since the click never touched them.
     */
    @Override
    public void setPlusLikeProjectRet(int position, boolean success) {
        if (success) {
            mProjectDetailBean.setLiked(true);
            mProjectDetailBean.setLikeNum(mProjectDetailBean.getLikeNum() + 1);
            ivLike.setSelected(true);
            setLikedNum(mProjectDetailBean.getLikeNum());
        }
    }

    @Override
    public void setMinusLikeProjectRet(int position, boolean success) {
        if (success) {
            mProjectDetailBean.setLiked(false);
            mProjectDetailBean.setLikeNum(mProjectDetailBean.getLikeNum() - 1);
            ivLike.setSelected(false);
            setLikedNum(mProjectDetailBean.getLikeNum());
        }
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
    }

    @Override
    public void finishLoadMore(boolean success) {
    }

    @Override
    public void setProjects(List<? extends ModelFullScreenBean> projectBeans, boolean noMoreData) {
    }

    /**
     * On success the status becomes 1 and is copied into the host's bean. In every case the icon
     * is reset from the stored status, undoing the click's optimistic selection when the request
     * failed.
     */
    @Override
    public void followToRet(int position, boolean success) { //关注回调
        if (success) {
            mProjectDetailBean.setFollowStatus(1);
            if (mModelFullScreenBean != null) {
                mModelFullScreenBean.setFollowStatus(mProjectDetailBean.getFollowStatus());
            }
        }
        setFollow(mProjectDetailBean.getFollowStatus());
    }

    /**
     * Same as followToRet, with status 0 on success.
     */
    @Override
    public void unFollowToRet(int position, boolean success) { //取消关注回调
        if (success) {
            mProjectDetailBean.setFollowStatus(0);
            if (mModelFullScreenBean != null) {
                mModelFullScreenBean.setFollowStatus(mProjectDetailBean.getFollowStatus());
            }
        }
        setFollow(mProjectDetailBean.getFollowStatus());
    }

    /**
     * Any nonzero status, not only 1, shows the icon as selected.
     */
    private void setFollow(int status) {
        switch (status) {
            case 0:
                ivFollow.setSelected(false);
                break;
            default:
                ivFollow.setSelected(true);
                break;
        }
    }

    /**
     * Counts of zero or below show the label text in place of a number.
     */
    private void setLikedNum(long likedNum) {
        if (likedNum > 0) {
            tvLikeNum.setText(String.valueOf(likedNum));
        } else {
            tvLikeNum.setText("点赞");
        }
    }

    /**
     * Same rule as setLikedNum for the comment counter.
     */
    private void setCommentNum(long commentNum) {
        if (commentNum > 0) {
            tvCommentNum.setText(String.valueOf(commentNum));
        } else {
            tvCommentNum.setText("评论");
        }
    }

    /**
     * Handles three results. A screenshot for a favourite needs a path to an existing file and is
     * saved with the URL in mCurLinkUrl. A homepage return copies back a follow status of 0 or
     * more. Any result for the login request from the message button closes the host activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ModelDetailActivity.REQUEST_CODE_SCREENSHOT && resultCode == ScreenshotActivity.RESULT_CODE_SCREENSHOT && data != null) { //截图回调
            String path = data.getStringExtra("path");
            if (TextUtils.isEmpty(path)) {
                showMsg("收藏失败");
                return;
            }
            File screenshot = new File(path);
            if (!screenshot.exists()) {
                showMsg("收藏失败");
                return;
            }
            presenter.addFootmark(screenshot, mProjectDetailBean, mCurLinkUrl);
        } else if (requestCode == ModelDetailActivity.REQUEST_CODE_HOMEPAGE && resultCode == PersonalHomepageActivity.PERSONAL_HOMEPAGE_RESULT_CODE) { //从个人主页返回
            int followStatus = data.getIntExtra("followStatus", -1);
            if (followStatus >= 0) { //-1无效，关注状态不改变
                mProjectDetailBean.setFollowStatus(followStatus);
                ivFollow.setSelected(followStatus > 0);
            }
        } else if (requestCode == 401) {
            requireActivity().finish();
        }
    }

    /**
     * Clears the comment dialog's kept draft and destroys the panorama only if this fragment still
     * holds it. It also deletes all WebStorage data and stops the goods adapter's timer, the
     * adapter having been made in initDate, before the base teardown.
     */
    @Override
    public void onDestroy() {
        CommentDialog2.clearCommentContent();
        if (mPanoramaView != null) {
            mPanoramaView.onDestroy();
        }
        WebStorage.getInstance().deleteAllData();
        mGoodsAdapter.cancelTimer();
        super.onDestroy();
    }
}
