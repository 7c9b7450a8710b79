/*
 * Shows panorama items full screen in a vertically paged list, starting from the hosting
 * activity's intent and growing page by page through the presenter. initDate reads the intent
 * extras, builds the JavaScript bridge, then sets up the refresh layout and the recycler view, in
 * that order, because the adapter takes the bridge and the load-more setup reads modelSource and
 * params. Taps on item controls arrive in onItemClick and start presenter calls, dialogs or
 * activities. Presenter results come back through the View callbacks, which change the shared
 * mList and notify the adapter by position.
 */
package com.nordelin.tjmy.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.CommentBean;
import com.nordelin.tjmy.bean.SubCommentBean;
import com.nordelin.tjmy.bean.callback.ModelFullScreenBean;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;
import com.nordelin.tjmy.dialog.CommentDialog;
import com.nordelin.tjmy.dialog.ShareDialog;
import com.nordelin.tjmy.mvp.contract.ModelDetailContract;
import com.nordelin.tjmy.mvp.presenter.ModelDetailPresenter;
import com.nordelin.tjmy.ui.activity.AddressDetailActivity;
import com.nordelin.tjmy.ui.activity.ModelDetailActivity;
import com.nordelin.tjmy.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjmy.ui.activity.ScreenshotActivity;
import com.nordelin.tjmy.ui.adapter.ModelFullscreenAdapter;
import com.nordelin.tjmy.utils.ImageDispose;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;
import com.nordelin.tjmy.view.EmptyRecyclerView;
import com.nordelin.tjmy.view.PanoramaPagerSnapHelper;
import com.nordelin.tjmy.view.PanoramaView;
import com.nordelin.tjmy.view.PanoramaWebView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ModelFullscreenFragment extends BaseFragment<ModelDetailContract.Presenter> implements ModelDetailContract.View, ModelFullscreenAdapter.OnItemClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerView;

    /**
     * Owned here and handed to the adapter, so both see the same items. The first originSize
     * entries come from the intent, and setProjects appends later pages.
     */
    private final ArrayList<ModelFullScreenBean> mList = new ArrayList<>();

    private ModelFullscreenAdapter mAdapter;
    /**
     * Set through enableSharedElement() before initDate, read once in initRecyclerview, then reset
     * to false.
     */
    private boolean enableSharedElement;
    private int mInitIndex;
    /**
     * When modelSource or params is null, paging is switched off in initRefreshLayout.
     */
    private String modelSource;
    private HashMap<String, String> params;
    private HashMap<String, String> extras;
    /**
     * Last requested page. It is pre-incremented before each request and decremented again in
     * finishLoadMore when the load fails.
     */
    private int currPage;

    /**
     * Link returned by the page's JavaScript, kept until the screenshot result reaches
     * onActivityResult.
     */
    private String mCurLinkUrl;
    private CommentDialog mCommentDialog;

    private PanoramaView.JavascriptInterfaceListener mJavascriptInterfaceListener;
    /**
     * Count of items that came with the intent, used by getIncreasedItems to split them from the
     * loaded pages.
     */
    private int originSize;

    /**
     * Item whose favourite control was tapped last, used when the footmark is finally added.
     */
    private ModelFullScreenBean mCurProjectBean;
    /**
     * Pending share request. While set, the next URL from JavaScript goes to the share dialog
     * instead of the favourite flow.
     */
    private ShareDialog.OnShareDataResultCallback mOnShareDataResultCallback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modelfullscreen;
    }

    /**
     * Does nothing before initDate has created the adapter, or when the view is null.
     */
    public void replaceCurrentPanoramaView(PanoramaView panoramaView) {
        if (panoramaView != null && mAdapter != null) {
            mAdapter.replaceCurrentPanoramaView(panoramaView);
        }
    }

    public PanoramaView removeCurrentPanoramaView() {
        if (mAdapter != null) {
            return mAdapter.removeCurrentPanoramaView();
        }
        return null;
    }

    /**
     * Returns null before initDate has created the adapter, and getCurrentIndex returns -1 in the
     * same case.
     */
    public ModelFullScreenBean getCurrentItem() {
        if (mAdapter != null)
            return mAdapter.getCurrentItem();
        else
            return null;
    }

    public int getCurrentIndex() {
        if (mAdapter != null)
            return mAdapter.getCurrentPosition();
        else
            return -1;
    }

    public int getCurrPage() {
        return currPage;
    }

    /**
     * Returns a copy of the items loaded after the intent list. For example, with 10 items from
     * the intent and two loaded pages of 10, it returns entries 10 to 29. Returns null, not an
     * empty list, when nothing was added.
     */
    public ArrayList<ModelFullScreenBean> getIncreasedItems() {
        if (mList.size() > originSize) {
            return new ArrayList<>(mList.subList(originSize, mList.size()));
        } else {
            return null;
        }
    }

    /**
     * Without an intent nothing is set up, so mAdapter stays null and the accessors return their
     * defaults.
     */
    @Override
    public void initDate() {
        Intent intent = requireActivity().getIntent();
        if (intent != null) {
            initArgs(intent);
            initLocalJsInterface();
            initRefreshLayout();
            initRecyclerview();
        }
    }

    @Override
    public ModelDetailContract.Presenter setPresenter() {
        return new ModelDetailPresenter(this);
    }

    /**
     * Only takes effect when called before initDate.
     */
    public void enableSharedElement() {
        enableSharedElement = true;
    }

    /**
     * The projectList extra is required, since size() is called on it directly.
     */
    private void initArgs(Intent intent) {
        ArrayList<ModelFullScreenBean> projectList = intent.getParcelableArrayListExtra("projectList");
        originSize = projectList.size();
        mList.clear();
        mList.addAll(projectList);
        mInitIndex = intent.getIntExtra("index", 0);
        modelSource = intent.getStringExtra("modelSource");
        params = (HashMap<String, String>) intent.getSerializableExtra("params");
        extras = (HashMap<String, String>) intent.getSerializableExtra("extras");
        if (modelSource != null && params != null) {
            String pageNum = params.get("pageNum");
            if (pageNum != null) {
                // A pageNum of "3" sets currPage to 3, so the next load asks for page 4. A
                // non-numeric value throws NumberFormatException.
                currPage = Integer.parseInt(pageNum);
            }
        }
    }

    private void initLocalJsInterface() {
        // Every callback casts the host to ModelDetailActivity, so this fragment works only inside
        // that activity.
        mJavascriptInterfaceListener = new PanoramaView.JavascriptInterfaceListener() {
            @Override
            public void monitorPasteboard(String url) {
                ((ModelDetailActivity) requireActivity()).doCopyTextFromJs(url);
            }

            @Override
            public void callPhone(String phone) {
                ToolUtils.callPhone(((ModelDetailActivity) requireActivity()), phone);
            }

            @Override
            public void callTaobao(String url) {
                ((ModelDetailActivity) requireActivity()).checkUrl(url);
            }

            @Override
            public void onGetPresentViewUrl(String url) {
                // A pending share request takes the URL and is then cleared, so the next URL goes
                // to the favourite flow.
                if (mOnShareDataResultCallback != null) {
                    mOnShareDataResultCallback.onCurViewUrlGenerated(url);
                    mOnShareDataResultCallback = null;
                } else {
                    if (TextUtils.isEmpty(url)) {
                        showMsg("收藏失败");
                        return;
                    }
                    mCurLinkUrl = url;
                    // The screenshot result is handled in onActivityResult, which adds the
                    // footmark together with mCurLinkUrl.
                    startActivityForResult(new Intent(requireContext(), ScreenshotActivity.class), ModelDetailActivity.REQUEST_CODE_SCREENSHOT);
                }
            }

            @Override
            public void switchScene(long uid) {
                playBackgroundMusic(uid);
            }
        };
    }

    private void playBackgroundMusic(long uid) {
        // The locale is fixed so that the formatting of %d does not depend on the device locale.
        String url = String.format(java.util.Locale.CHINA, "https://cdn.panorama.example/panorama/%d/bgmusic.mp3", uid);
        AudioPlayer.getInstance().play(url);
    }

    private void initRefreshLayout() {
        // Only load-more is used. Pull-to-refresh is off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Skips the request while the recycler view's own auto-load is running, so the
                // same page is not asked for twice.
                if (!recyclerView.isAutoLoading()) {
                    if (ToolUtils.checkNetwork(requireActivity())) {
                        getProjectsByPage(++currPage);
                    } else {
                        // When offline, currPage is not incremented, so the next attempt asks for
                        // the same page.
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });

        // With no source query there is nothing to page, so both loaders are marked as done.
        if (modelSource == null || params == null) {
            recyclerView.setNoMoreData(true);
            refreshLayout.setNoMoreData(true);
        }
    }

    private void initRecyclerview() {
        mAdapter = new ModelFullscreenAdapter(mList, mJavascriptInterfaceListener, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        // The position is kept as pending and applied at the first layout, so the list opens on
        // mInitIndex.
        linearLayoutManager.scrollToPositionWithOffset(mInitIndex, 0);
        recyclerView.setLayoutManager(linearLayoutManager);

        //设置预加载的封面
        if (enableSharedElement && getView() != null) {
            byte[] cover = requireActivity().getIntent().getByteArrayExtra("cover");
            if (cover != null) {
                Bitmap bitmap = ImageDispose.bytesBitmap(cover);
                if (bitmap != null) {
                    // The cover is set before setAdapter, so the first bind of mInitIndex already
                    // shows it during the transition.
                    mAdapter.setPreloadedCover(mInitIndex, bitmap);
                }
            }
            recyclerView.setAdapter(mAdapter);
            ViewCompat.setTransitionName(getView(), "IMG");
            // Resumes the activity's postponed enter transition now that the view that receives
            // the "IMG" transition name is ready.
            requireActivity().supportStartPostponedEnterTransition();
            enableSharedElement = false;
        } else {
            recyclerView.setAdapter(mAdapter);
        }
        new PanoramaPagerSnapHelper().attachToRecyclerView(recyclerView);
        // Returns true when a request was started and false when offline, telling the recycler
        // view whether loading is under way.
        recyclerView.setAutoLoadDataListener(() -> {
            if (ToolUtils.isOpenNetwork(requireContext())) {
                getProjectsByPage(++currPage);
                return true;
            } else {
                return false;
            }
        });
    }

    private void getProjectsByPage(int page) {
        // Writes into params in place, so the presenter gets the map with the new page number.
        params.put("pageNum", String.valueOf(page));
        presenter.getProjects(modelSource, params, extras);
    }

    @Override
    public void onItemClick(View view, int position, PanoramaWebView webView) {
        switch (view.getId()) {
            case R.id.iv_back:
                requireActivity().onBackPressed();
                break;
            case R.id.iv_avatar:
                if (mList.get(position).getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                    // On the user's own item the activity is finished instead of opening a
                    // homepage.
                    requireActivity().finish();
                } else {
                    // The homepage is opened only when checkLoop returns false for this class name
                    // and owner uid.
                    if (!((BaseActivity) requireActivity()).checkLoop(PersonalHomepageActivity.class.getName(),
                            String.valueOf(mList.get(position).getOwnerUid()))) {
                        PersonalHomepageActivity.gotoHomepageForResult(ModelDetailActivity.REQUEST_CODE_HOMEPAGE, requireActivity(), mList.get(position).getOwnerUid());
                    }
                }
                break;
            case R.id.iv_share:
                ModelFullScreenBean projectBean = mList.get(position);
                ShareDialog shareDialog = ShareDialog.of(requireActivity())
                        .shareInfo(projectBean.getLink(), projectBean.getCoverUrl(),
                                projectBean.getModelName(), projectBean.getDesc())
                        .qrCodeInfo(projectBean.getCoverUrl(), projectBean.getOwner(),
                                projectBean.getModelName())
                        .showRecordButton(true)
                        .showShareCurView(true)
                        .sharelistener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                ToolUtils.showLoadingCanCancel(requireActivity());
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
                        }).setOnShareDataRequestListener(callback -> {
                            mOnShareDataResultCallback = callback;
                            webView.evaluateJavascript("javascript:getPresentViewUrl()", null);
                        });

                // Poster and business card options are offered only when the item belongs to the
                // logged-in user.
                if (projectBean.getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                    shareDialog.enableGeneratePoster(projectBean.getUid(), "model");
                    shareDialog.enableBusinessCard();
                }

                shareDialog.show();
                break;
            case R.id.iv_comment:
                // The dialog is reused while it shows the same model uid, and a new one is created
                // otherwise.
                if (mCommentDialog == null || mCommentDialog.getModelUid() != mList.get(position).getUid()) {
                    mCommentDialog = CommentDialog.newInstance(mList.get(position));
                }
                // An already added dialog is only shown again, so it is not added to the fragment
                // manager a second time.
                if (mCommentDialog.isAdded()) {
                    mCommentDialog.show();
                } else {
                    mCommentDialog.show(getChildFragmentManager(), "comment");
                }
                break;
            case R.id.iv_follow:
                // Follows only when the follow status is 0. Unfollowing is not started here.
                if (mList.get(position).getFollowStatus() == 0) {
                    presenter.followTo(position, mList.get(position).getOwnerUid());
                }
                break;
            case R.id.tv_thoughts:
                ((ModelDetailActivity) requireActivity()).switchToDetail();
                break;
            case R.id.tv_location:
                Activity activity = requireActivity();
                // A longitude or latitude of exactly 0 counts as no location, and nothing opens.
                if (mList.get(position).getLongitude() == 0
                        || mList.get(position).getLatitude() == 0) {
                    break;
                }
                Intent intent = new Intent(activity, AddressDetailActivity.class);
                intent.putExtra("longitude",mList.get(position).getLongitude());
                intent.putExtra("latitude",mList.get(position).getLatitude());
                intent.putExtra("poiName",mList.get(position).getPoiName());
                intent.putExtra("address",mList.get(position).getAddress());
                activity.startActivity(intent);
                break;
            case R.id.iv_favourite:
            case R.id.tv_favourite:
                // The item is remembered for the later footmark call. While the cover still shows,
                // or no panorama view is attached, the footmark is saved without a screenshot.
                // Otherwise the JS URL request starts the screenshot flow, unless a share request
                // is pending and takes the URL instead.
                mCurProjectBean = mList.get(position);
                if (webView == null || mAdapter.isCurCoverShowing()) {
                    presenter.addFootmark(null, mCurProjectBean, null);
                } else {
                    webView.evaluateJavascript("javascript:getPresentViewUrl()", null);
                }
                break;
            case R.id.iv_like:
                // The like state picks the request: a liked item sends minus, and an unliked one
                // sends plus.
                if (mList.get(position).isLiked()) {
                    presenter.minusLikeProject(position, NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                            mList.get(position).getUid());
                } else {
                    presenter.plusLikeProject(position, NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                            mList.get(position).getUid());
                }
                break;
        }
    }

    public void mute() {
        if (mAdapter != null) {
            mAdapter.muteAudio();
        }
    }

    public void unmute() {
        if (mAdapter != null) {
            mAdapter.unmuteAudio();
        }
    }

    @Override
    public void setProjects(List<? extends ModelFullScreenBean> projects, boolean noMoreData) {
        // noMoreData is applied even when projects is null.
        if (noMoreData) {
            recyclerView.setNoMoreData(true);
            refreshLayout.setNoMoreData(true);
        }
        if (projects != null) {
            int size = mList.size();
            mList.addAll(projects);
            // With 20 items already present and 10 arriving, positions 20 to 29 are reported as
            // inserted.
            mAdapter.notifyItemRangeInserted(size, projects.size());
        }
    }

    @Override
    public void finishLoadMore(boolean success) {
        // Rolls back the increment made before the request. For example, currPage goes from 3 to
        // 4, the load fails, and it goes back to 3.
        if (!success) {
            currPage--;
        }
        recyclerView.finishAutoLoadMore();
        refreshLayout.finishLoadMore(success);
    }

    @Override
    public void setPlusLikeProjectRet(int position, boolean isSucceed) {
        if (isSucceed) {
            mList.get(position).setLiked(true);
            mList.get(position).setLikeNum(mList.get(position).getLikeNum() + 1);
        }
        // Notifies even when the call failed, using the "like" payload so the row rebinds its like
        // state instead of redrawing in full.
        mAdapter.notifyItemChanged(position, "like");
    }

    @Override
    public void setMinusLikeProjectRet(int position, boolean isSucceed) {
        if (isSucceed) {
            mList.get(position).setLiked(false);
            // Counts change by one locally instead of being read back from the server.
            mList.get(position).setLikeNum(mList.get(position).getLikeNum() - 1);
        }
        mAdapter.notifyItemChanged(position, "like");
    }

    @Override
    public void followToRet(int position, boolean isSucceed) {
        if (isSucceed) {
            mList.get(position).setFollowStatus(1);
        }
        mAdapter.notifyItemChanged(position, "follow");
    }

    @Override
    public void unFollowToRet(int position, boolean isSucceed) {
        if (isSucceed) {
            mList.get(position).setFollowStatus(0);
        }
        mAdapter.notifyItemChanged(position, "follow");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screenshot path must be non-empty and name an existing file, or the failure message
        // is shown.
        if (requestCode == ModelDetailActivity.REQUEST_CODE_SCREENSHOT && resultCode == ScreenshotActivity.RESULT_CODE_SCREENSHOT && data != null) {
            String path = data.getStringExtra("path");
            if (TextUtils.isEmpty(path)) {
                showMsg("收藏失败");
                return;
            }
            File file = new File(path);
            if (!file.exists()) {
                showMsg("收藏失败");
                return;
            }
            presenter.addFootmark(file, mCurProjectBean, mCurLinkUrl);
        } else if (requestCode == ModelDetailActivity.REQUEST_CODE_HOMEPAGE && resultCode == PersonalHomepageActivity.PERSONAL_HOMEPAGE_RESULT_CODE) {
            // nothing to do
        } else if (requestCode == 401) {
            requireActivity().finish();
        }
    }

    /**
     * The View callbacks from here to setParentCommentSubmitted are not used by this fragment and
     * are left empty.
     */
    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void setSubCommentSubmitted(int position, SubCommentBean bean) {

    }

    @Override
    public void setComments(List<CommentBean> beans, long count, boolean hasNextPage) {

    }

    @Override
    public void setPlusLikeRet(int position, boolean isSucceed) {

    }

    @Override
    public void setMinusLikeRet(int position, boolean isSucceed) {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void setProjectDetail(ProjectDetailBean bean, boolean isFull) {

    }

    @Override
    public void setParentCommentSubmitted(CommentBean bean) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The comment dialog is dismissed and the reference dropped so that it does not outlive
        // the fragment.
        if (mCommentDialog != null) {
            mCommentDialog.dismiss();
        }
        mCommentDialog = null;
        super.onDestroy();
    }
}
