/*
 * Shows a vertically paging list of panorama models whose first page is an existing web view, and
 * moves that web view between its normal container and a full-screen overlay on the activity
 * window. showInFullscreen takes the web view out of mContainer, hands it to the adapter and lays
 * the inflated list over the decor view. hideFullscreenView undoes those steps, so the two calls
 * must alternate, guarded by mIsInFullscreenMode. Button taps in the list come back through
 * onItemClick. Sharing the current view and favouriting both ask the playing web view's JavaScript
 * for its present view URL. The answer arrives in onGetPresentViewUrl and goes either to a pending
 * share callback or to a screenshot activity, whose result onActivityResult turns into a footmark
 * through Callback.
 */
package com.nordelin.tjmy.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.LocalJsInterface;
import com.nordelin.tjmy.bean.callback.ModelFullScreenBean;
import com.nordelin.tjmy.ui.activity.AddressDetailActivity;
import com.nordelin.tjmy.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjmy.ui.activity.ScreenshotActivity;
import com.nordelin.tjmy.ui.adapter.EmbededPanoramaListAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;
import com.nordelin.tjmy.view.PanoramaX5WebView;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class EmbededPanoramaViewer implements EmbededPanoramaListAdapter.OnItemClickListener, LocalJsInterface.VRJsCallback {
    /**
     * Shared with the adapter; every position that onItemClick receives is an index into this
     * list.
     */
    private final List<? extends ModelFullScreenBean> mList;
    private FrameLayout mContainer; // WebView在非全屏模式下的容器
    private PanoramaX5WebView mHeaderWebView; // 作为RecyclerView的第一项，视作一个ViewHolder处理
    private RelativeLayout mViewerLayout;
    private RecyclerView mRecyclerView;
    private Callback mCallback;
    private EmbededPanoramaListAdapter mAdapter;
    /**
     * True only between a successful showInFullscreen and the next hideFullscreenView.
     */
    private boolean mIsInFullscreenMode;
    /**
     * Held weakly so the viewer does not keep the activity alive; every use reads get(), which can
     * return null.
     */
    private WeakReference<Activity> mActivityReference;
    /**
     * Set when the share dialog asks for the current view URL, and used up by the next
     * onGetPresentViewUrl. While it is set, a URL reply goes to sharing instead of to favouriting.
     */
    private ShareDialog.OnShareDataResultCallback mOnShareDataResultCallback;

    /**
     * mCurLinkUrl and mCurProjectBean are saved before the screenshot activity starts and read
     * back in onActivityResult.
     */
    private String mCurLinkUrl; // 当前模型的链接地址
    private ModelFullScreenBean mCurProjectBean; // 当前模型的bean

    public EmbededPanoramaViewer(@NonNull Activity activity,
                                 @NonNull PanoramaX5WebView headerWebView,
                                 @NonNull FrameLayout container,
                                 @NonNull List<? extends ModelFullScreenBean> list,
                                 @NonNull Callback callback) {
        mActivityReference = new WeakReference<>(activity);
        // With a null parent, the root's XML layout params are dropped, so adding it to the decor
        // view later gives it FrameLayout's default of match_parent in both directions.
        mViewerLayout = (RelativeLayout) LayoutInflater.
                from(activity).inflate(R.layout.embedded_panorama_viewer, null);
        mRecyclerView = mViewerLayout.findViewById(R.id.projects_recyclerview);

        mList = list;
        // Must come after mList is assigned, because the adapter is built from that list.
        initRecyclerview(activity);

        mHeaderWebView = headerWebView;
        mContainer = container;

        mAdapter.notifyDataSetChanged();

        mCallback = callback;
    }

    public View getContentView() {
        return mViewerLayout;
    }

    public void setHeaderCover(Bitmap cover) {
        mAdapter.setHeaderCover(cover);
    }

    public void hideHeaderCover() {
        mAdapter.hideHeaderCover();
    }

    private void initRecyclerview(Activity activity) {
        // The adapter is created once and keeps this viewer as both its click listener and its
        // JavaScript callback.
        if (mAdapter == null) {
            mAdapter = new EmbededPanoramaListAdapter((BaseActivity) activity, mList);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setVrJsCallback(this);
        }
        // LinearLayoutManager defaults to vertical; with the PagerSnapHelper below, each fling
        // settles on exactly one model.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivityReference.get());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        SnapHelper snapHelper = new PagerSnapHelper(); //创建一个滚动辅助类，可以实现画廊式滚动
        snapHelper.attachToRecyclerView(mRecyclerView); //将recyclerview加入辅助类。
    }

    public void showInFullscreen() {
        Activity activity = mActivityReference.get();
        // The guard turns a repeated call into a no-op.
        if (mIsInFullscreenMode || activity == null || mHeaderWebView == null || mViewerLayout == null)
            return;
        // A view can have only one parent, so the web view must leave mContainer before the
        // adapter attaches it as the list's first item; otherwise Android throws
        // IllegalStateException.
        mContainer.removeView(mHeaderWebView);
        mHeaderWebView.setPartialTouchEnable(true);
        mAdapter.addHeaderWebView(mHeaderWebView);


        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        // Index -1 appends the layout as the decor view's last child, which is drawn above the
        // activity content.
        decorView.addView(mViewerLayout, -1); // 添加到decorView的最上层

        mIsInFullscreenMode = true;
    }

    public void hideFullscreenView() {
        Activity activity = mActivityReference.get();
        if (!mIsInFullscreenMode || activity == null || mContainer == null || mViewerLayout == null)
            return;
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        // This reverses showInFullscreen: the adapter must release the web view before
        // mContainer.addView, for the same single-parent reason.
        decorView.removeView(mViewerLayout);
        mAdapter.removeHeaderWebView();
        mHeaderWebView.setPartialTouchEnable(false);
        mContainer.addView(mHeaderWebView);
        // Scrolling back means the next showInFullscreen starts on the header page.
        mRecyclerView.scrollToPosition(0); // 回到列表第一项
        mIsInFullscreenMode = false;
    }

    public void mute() {
        if (mAdapter != null)
            mAdapter.muteAudio();
    }

    public void unmute() {
        if (mAdapter != null)
            mAdapter.unmuteAudio();
    }

    public boolean getIsInFullscreenMode() {
        return mIsInFullscreenMode;
    }

    public void notifyCurrentItemChanged(int position) {
        if (mList != null) {
            mAdapter.notifyCurrentItemChangedExceptPanorama(position);
        }
    }


    /**
     * project中按钮的点击回调。
     * @param workingWebView 播放状态的WebView，可能为header，可能为某一个item
     */
    @Override
    public void onItemClick(View view, int position, PanoramaX5WebView workingWebView) {
        // position indexes mList, and workingWebView is whichever web view is currently playing.
        switch (view.getId()) {
            case R.id.btn_back:
                Activity activity = mActivityReference.get();
                if (activity != null)
                    activity.onBackPressed();
                break;
            case R.id.btn_share:
                final Activity shareActivity = mActivityReference.get();
                ModelFullScreenBean item = mList.get(position);
                if (shareActivity != null) {
                    ShareDialog shareDialog = ShareDialog
                            .of(shareActivity)
                            .shareInfo(item.getLink(), item.getCoverUrl(), item.getModelName(), item.getDesc())
                            .qrCodeInfo(item.getCoverUrl(), item.getOwner(), item.getModelName())
                            .showRecordButton(true)
                            .showShareCurView(true)
                            .sharelistener(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    ToolUtils.showLoadingCanCancel(shareActivity);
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

                                }
                            })
                            .setOnShareDataRequestListener(new ShareDialog.OnShareDataRequestListener() {
                                @Override
                                public void requestCurViewUrl(ShareDialog.OnShareDataResultCallback cb) {
                                    // The callback is stored before the JavaScript call because
                                    // the URL does not come from evaluateJavascript's result (null
                                    // here); it comes back later through onGetPresentViewUrl.
                                    mOnShareDataResultCallback = cb;
                                    workingWebView.evaluateJavascript("javascript:getPresentViewUrl()",
                                            null);
                                }
                        });
                    // Poster and business card options are offered only when the model's owner uid
                    // equals the logged-in user's uid.
                    if (item.getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                        shareDialog.enableGeneratePoster(item.getUid(), "model");
                        shareDialog.enableBusinessCard();
                    }
                    shareDialog.show();
                }
                break;
            case R.id.iv_avatar:
                // Tapping one's own avatar finishes the activity instead of opening a profile.
                if (mList.get(position).getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                    mActivityReference.get().finish(); // 是当前用户的话，直接跳出项目页面
                    return;
                }
                if (mList.get(position) != null) {
                    // When checkLoop returns true for the profile activity and this owner uid,
                    // nothing is opened.
                    if (((BaseActivity) mActivityReference.get()).
                            checkLoop(PersonalHomepageActivity.class.getName(),
                                    String.valueOf(mList.get(position).getOwnerUid()))) {
                        return;
                    }
                    // Only the first item opens the profile for a result, with request code 2048;
                    // other positions open it normally.
                    if (position == 0)
                        PersonalHomepageActivity.gotoHomepageForResult(
                                2048, mActivityReference.get(),
                                mList.get(position).getOwnerUid());
                    else
                        PersonalHomepageActivity.gotoHomepage(
                                mActivityReference.get(), mList.get(position).getOwnerUid());
                }
                break;
            case R.id.iv_like_icon:
                if (mCallback != null)
                    mCallback.embededViewerSetLiked(position);
                break;
            case R.id.iv_comment_icon:
                CommentDialog2.getAndShowCommentContent(mActivityReference.get(), mList.get(position).getUid());
                break;
            case R.id.tv_location:
                activity = mActivityReference.get();
                // A zero longitude or latitude counts as having no location; for example,
                // longitude 0 with latitude 31.2 opens nothing.
                if (activity != null && mList.get(position).getLongitude() != 0 && mList.get(position).getLatitude() != 0) {
                    Intent intent = new Intent(activity, AddressDetailActivity.class);
                    intent.putExtra("longitude", mList.get(position).getLongitude());
                    intent.putExtra("latitude", mList.get(position).getLatitude());
                    intent.putExtra("poiName", mList.get(position).getPoiName());
                    intent.putExtra("address", mList.get(position).getAddress());
                    activity.startActivity(intent);
                }
                break;
            case R.id.iv_favourite:
            case R.id.tv_favourite: // 收藏
                mCurProjectBean = mList.get(position);
                // While the cover is showing, the footmark is added at once with a null file and a
                // null URL. Otherwise the JavaScript call below continues the flow in
                // onGetPresentViewUrl.
                if (mAdapter.isCurCoverShowing()) {
                    mCallback.embededAddFootmark(null, mCurProjectBean, null);
                } else {
                    workingWebView.evaluateJavascript("javascript:getPresentViewUrl()",
                            null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetPresentViewUrl(String url) {
        // The pending share callback gets the URL and is cleared, so the next reply is handled as
        // a favourite.
        if (mOnShareDataResultCallback != null) {
            mOnShareDataResultCallback.onCurViewUrlGenerated(url);
            mOnShareDataResultCallback = null;
            return;
        }

        if (TextUtils.isEmpty(url) && mCallback != null) {
            mCallback.embededShowMsg("收藏失败");
            return;
        }
        mCurLinkUrl = url;
        Activity activity = mActivityReference.get();
        if (activity != null) {
            // The screenshot is requested with code 2048, and onActivityResult picks up the
            // result; the hosting activity has to forward its result to that method.
            Intent intent = new Intent(activity, ScreenshotActivity.class);
            activity.startActivityForResult(intent, 2048);
        }
    }

    @Override
    public void onBackgroundMusicEnable(boolean enabled) {
        // JavaScript in the panorama turns the shared background music player on or off.
        if (enabled)
            AudioPlayer.getInstance().resume();
        else
            AudioPlayer.getInstance().pause();
    }

    @Override
    public void switchScene(long modelUid) {
        // Builds a per-model music URL from the uid in decimal; for example, modelUid 42 gives
        // .../panorama/42/bgmusic.mp3. Locale.CHINA keeps the digits ASCII.
        String url = String.format(Locale.CHINA, "https://cdn.vendor.example/panorama/%d/bgmusic.mp3", modelUid);
        AudioPlayer.getInstance().play(url);
    }

    /**
     * recordFootmark 截图结束
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //判断请求码和返回码是否都是成功
        if (requestCode == 2048 && resultCode == ScreenshotActivity.RESULT_CODE_SCREENSHOT && data != null) {
            // This runs only for request code 2048 with the screenshot result code and non-null
            // data, which is how the profile result from position 0 is told apart.
            if (mCallback == null) {
                Log.e("EmbededPanoramaViewer", "callback null");
                return;
            }
            // An empty path or a file that does not exist is reported as a failed favourite, and
            // no footmark is added.
            String path = data.getStringExtra("path");
            if (TextUtils.isEmpty(path)) {
                mCallback.embededShowMsg("收藏失败");
                return;
            }
            File file = new File(path);
            if (!file.exists()) {
                mCallback.embededShowMsg("收藏失败");
                return;
            }
            // The bean and URL are the ones saved before the screenshot started.
            mCallback.embededAddFootmark(file, mCurProjectBean, mCurLinkUrl);
        }
    }

    /**
     * Implemented by the host. embededAddFootmark receives a null file and URL when the favourite
     * was made while the cover was showing.
     */
    public interface Callback {
        void embededViewerSetLiked(int position);
        void embededShowMsg(@NonNull String msg);
        void embededAddFootmark(File file, ModelFullScreenBean modelFullScreenBean, String url);
    }
}
