/*
 * Shows works full screen, each row hosting a WebView in fl_container with a cover image on top
 * until the panorama reports it has loaded. Row 0 is special: it shows the WebView handed over by
 * the detail page via addHeaderWebView, and its cover state lives in mHeaderCover and
 * mHeaderCoverHidden so that it survives rebinds. Every other row creates and loads its own
 * WebView and destroys it when the row is recycled. All buttons share one listener that marks the
 * holder as current and passes its WebView to the host. Payload binds refresh only the texts and
 * the like state, leaving the WebView alone.
 */
package com.nordelin.tjmy.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.LocalJsInterface;
import com.nordelin.tjmy.bean.callback.ModelFullScreenBean;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PanoramaX5WebView;

import java.util.List;

/**
 * 详情页全屏浏览的作品列表。第一项使用详情页交给它的 header WebView，其余各项各自创建 WebView；
 * 每项上的按钮通过 OnItemClickListener 交给宿主，并带上该项正在显示的 WebView。
 */
public class EmbededPanoramaListAdapter extends RecyclerView.Adapter<EmbededPanoramaListAdapter.ViewHolder> {
    private final BaseActivity mActivity;
    private final List<? extends ModelFullScreenBean> mList;
    private OnItemClickListener mOnItemClickListener;
    private LocalJsInterface.VRJsCallback mVrJsCallback;
    /**
     * Owned by the detail page; this adapter never destroys it, and removeHeaderWebView only
     * detaches it.
     */
    private PanoramaX5WebView mHeaderWebView;
    /**
     * Cover for row 0; stored so a later bind of row 0 can show it without loading the cover URL.
     */
    private Bitmap mHeaderCover;
    /**
     * Once true it stays true, so every later bind of row 0 keeps the cover hidden.
     */
    private boolean mHeaderCoverHidden;
    /**
     * Holder currently bound to row 0, or null once it is recycled; lets the cover methods update
     * the visible row directly.
     */
    private ViewHolder mHeaderHolder;
    /**
     * Holder of the last row whose button was tapped; before any tap, isCurCoverShowing falls back
     * to the header holder.
     */
    private ViewHolder mCurrentHolder;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, PanoramaX5WebView workingWebView);
    }

    public EmbededPanoramaListAdapter(BaseActivity activity, List<? extends ModelFullScreenBean> list) {
        mActivity = activity;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setVrJsCallback(LocalJsInterface.VRJsCallback vrJsCallback) {
        mVrJsCallback = vrJsCallback;
    }

    public void setHeaderCover(Bitmap cover) {
        mHeaderCover = cover;
        // Once hidden, the cover stays hidden; a bitmap that arrives late is stored but not shown.
        if (mHeaderHolder != null && !mHeaderCoverHidden) {
            mHeaderHolder.ivCover.setImageBitmap(cover);
            mHeaderHolder.ivCover.setVisibility(View.VISIBLE);
        }
    }

    public void hideHeaderCover() {
        mHeaderCoverHidden = true;
        // The flag is set even when no holder is bound, so the next bind of row 0 keeps the cover
        // hidden.
        if (mHeaderHolder != null)
            mHeaderHolder.ivCover.setVisibility(View.GONE);
    }

    /**
     * 第一项改用详情页的 WebView
     */
    public void addHeaderWebView(PanoramaX5WebView webView) {
        mHeaderWebView = webView;
        // A full rebind of row 0 puts the new WebView into that row's container.
        notifyItemChanged(0);
    }

    public void removeHeaderWebView() {
        // Detaches the header WebView from its container and clears the holder's reference;
        // otherwise, once mHeaderWebView is null, onViewRecycled would no longer recognise it and
        // would destroy it as a row-owned WebView.
        if (mHeaderWebView != null && mHeaderWebView.getParent() != null)
            ((ViewGroup) mHeaderWebView.getParent()).removeView(mHeaderWebView);
        if (mHeaderHolder != null)
            mHeaderHolder.webView = null;
        mHeaderWebView = null;
    }

    /**
     * 取得短暂的音频焦点，使各 WebView 中的声音暂停
     */
    public void muteAudio() {
        // The application context is used for the system service, and the null listener means no
        // focus-change callbacks come back.
        AudioManager audioManager = (AudioManager) mActivity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null)
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public void unmuteAudio() {
        AudioManager audioManager = (AudioManager) mActivity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null)
            audioManager.abandonAudioFocus(null);
    }

    /**
     * 刷新某项的点赞、评论等文字，不重新加载全景
     */
    public void notifyCurrentItemChangedExceptPanorama(int position) {
        // Any non-empty payload goes to bindInfo only; the "info" value itself is never checked.
        notifyItemChanged(position, "info");
    }

    /**
     * 当前项的封面是否仍在显示（全景尚未加载完）
     */
    public boolean isCurCoverShowing() {
        // Before any button tap there is no current holder, so the header row is checked.
        ViewHolder holder = mCurrentHolder != null ? mCurrentHolder : mHeaderHolder;
        return holder != null && holder.ivCover.getVisibility() == View.VISIBLE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_embeded_panorama, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only texts, avatar and like state are rebound; the WebView and the cover keep their
            // state.
            bindInfo(holder, mList.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelFullScreenBean bean = mList.get(position);
        bindInfo(holder, bean);
        // A WebView left from this holder's earlier row is detached from wherever it sits, except
        // the header WebView, which removeAllViews clears from this container.
        if (holder.webView != null && holder.webView != mHeaderWebView && holder.webView.getParent() != null)
            ((ViewGroup) holder.webView.getParent()).removeView(holder.webView);
        holder.flContainer.removeAllViews();
        if (position == 0) {
            mHeaderHolder = holder;
            // Null until addHeaderWebView is called, in which case row 0 shows only its cover.
            holder.webView = mHeaderWebView;
            // A bitmap given through setHeaderCover takes precedence over loading the cover URL.
            if (mHeaderCover != null) holder.ivCover.setImageBitmap(mHeaderCover);
            else GlideUtils.loadImageView(mActivity, bean.getCoverUrl(), holder.ivCover);
            holder.ivCover.setVisibility(mHeaderCoverHidden ? View.GONE : View.VISIBLE);
        } else {
            // Rows other than 0 get a fresh WebView on every full bind, with partial touch enabled
            // and a JS bridge tied to this holder.
            holder.webView = new PanoramaX5WebView(mActivity, null);
            holder.webView.setPartialTouchEnable(true);
            // The callback is bound to this holder, so onPanoramaLoadFinished hides this row's
            // cover and no other.
            holder.webView.addLocalJsInterface(new LocalJsInterface(newJsCallback(holder), mVrJsCallback));
            holder.webView.loadUrl(bean.getLink());
            GlideUtils.loadImageView(mActivity, bean.getCoverUrl(), holder.ivCover);
            holder.ivCover.setVisibility(View.VISIBLE);
        }
        // Added only if it is not already attached; a header WebView still inside another parent
        // is left where it is.
        if (holder.webView != null && holder.webView.getParent() == null)
            holder.flContainer.addView(holder.webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View.OnClickListener listener = v -> {
            // Records the tapped row so that isCurCoverShowing checks this row.
            mCurrentHolder = holder;
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), holder.webView);
        };
        holder.btnBack.setOnClickListener(listener);
        holder.btnShare.setOnClickListener(listener);
        holder.ivAvatar.setOnClickListener(listener);
        holder.ivLike.setOnClickListener(listener);
        holder.ivComment.setOnClickListener(listener);
        holder.tvLocation.setOnClickListener(listener);
        holder.ivFavourite.setOnClickListener(listener);
        holder.tvFavourite.setOnClickListener(listener);
    }

    private void bindInfo(ViewHolder holder, ModelFullScreenBean bean) {
        GlideUtils.loadImageView(mActivity, bean.getAvatarUrl(), holder.ivAvatar);
        holder.tvUsername.setText(bean.getOwner());
        holder.tvTitle.setText(bean.getModelName());
        holder.tvLocation.setText(bean.getPoiName());
        holder.ivLike.setSelected(bean.isLiked());
        holder.tvLikeNum.setText(String.valueOf(bean.getLikeNum()));
        holder.tvCommentNum.setText(String.valueOf(bean.getCommentNum()));
    }

    private LocalJsInterface.JsCallback newJsCallback(ViewHolder holder) {
        return new LocalJsInterface.JsCallback() {
            @Override
            public void monitorPasteboard(String content) {
                mActivity.doCopyTextFromJs(content);
            }

            @Override
            public void onPanoramaLoadFinished() {
                // JS bridge callbacks can arrive off the main thread, so the cover change is
                // posted to the UI thread.
                mActivity.runOnUiThread(() -> holder.ivCover.setVisibility(View.GONE));
            }

            @Override
            public void callPhone(String phone) {
                ToolUtils.callPhone(mActivity, phone);
            }

            @Override
            public void callTaobao(String webUrl) {
                mActivity.checkUrl(webUrl);
            }
        };
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Row-owned WebViews are removed and destroyed; the header WebView is only dropped from
        // the holder, since the detail page owns it.
        if (holder.webView != null && holder.webView != mHeaderWebView) {
            holder.flContainer.removeView(holder.webView);
            holder.webView.destroy();
        }
        holder.webView = null;
        // Clearing this stops setHeaderCover and hideHeaderCover from changing a holder that may
        // next show a different row.
        if (holder == mHeaderHolder)
            mHeaderHolder = null;
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, while the bind methods index mList directly.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout flContainer;
        ImageView ivCover;
        ImageView btnBack;
        ImageView btnShare;
        ImageView ivAvatar;
        TextView tvUsername;
        TextView tvTitle;
        TextView tvLocation;
        ImageView ivLike;
        TextView tvLikeNum;
        ImageView ivComment;
        TextView tvCommentNum;
        ImageView ivFavourite;
        TextView tvFavourite;
        /**
         * WebView currently shown by this holder; null when row 0 has no header WebView yet, or
         * after recycling.
         */
        PanoramaX5WebView webView;

        ViewHolder(View itemView) {
            super(itemView);
            flContainer = itemView.findViewById(R.id.fl_container);
            ivCover = itemView.findViewById(R.id.iv_cover);
            btnBack = itemView.findViewById(R.id.btn_back);
            btnShare = itemView.findViewById(R.id.btn_share);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvLocation = itemView.findViewById(R.id.tv_location);
            ivLike = itemView.findViewById(R.id.iv_like_icon);
            tvLikeNum = itemView.findViewById(R.id.tv_like_num);
            ivComment = itemView.findViewById(R.id.iv_comment_icon);
            tvCommentNum = itemView.findViewById(R.id.tv_comment_num);
            ivFavourite = itemView.findViewById(R.id.iv_favourite);
            tvFavourite = itemView.findViewById(R.id.tv_favourite);
        }
    }
}
