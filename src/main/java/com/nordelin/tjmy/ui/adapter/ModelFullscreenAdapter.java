/*
 * Adapter for a full-screen, one-item-per-page feed of panorama works: each item shows a
 * PanoramaView cover or scene with author, location, description, music and like, follow,
 * favourite, comment and share controls. Most clicks go straight to the OnItemClickListener;
 * follow, like and favourite first play an animation. The activity then replies through string
 * payloads that resync the row. The attach and detach callbacks share currentHolder, nextHolder,
 * preloadHolder, toPlayPosition and isPositiveSequence to decide which holder loads its panorama,
 * which releases its web view and whose music plays. Binding must run before attach, because
 * loadPanorama reads the sourceUrl that binding stores.
 */
package com.nordelin.tjmy.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.callback.ModelFullScreenBean;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PanoramaView;
import com.nordelin.tjmy.view.PanoramaWebView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;
import java.util.Locale;

public class ModelFullscreenAdapter extends RecyclerView.Adapter<ModelFullscreenAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy; the POI search below writes resolved place names
     * back into its items.
     */
    private final List<ModelFullScreenBean> mList;
    private final PanoramaView.JavascriptInterfaceListener mJavascriptInterfaceListener;
    // 标记评论按钮是否可见
    private final boolean mIsShowComment;
    /**
     * Created from the first parent's context and reused for every later inflation.
     */
    private LayoutInflater layoutInflater;
    private final OnItemClickListener mOnItemClickListener;

    /**
     * Holder of the page now on screen; null until the first attach, then replaced by nextHolder
     * whenever it detaches.
     */
    private ViewHolder currentHolder;
    /**
     * Latest holder attached after the first one; it becomes currentHolder once the old current
     * holder detaches.
     */
    private ViewHolder nextHolder;
    /**
     * Last holder bound while scrolling in the positive direction; its panorama is loaded when the
     * current holder detaches in that direction.
     */
    private ViewHolder preloadHolder;
    // 预加载模型封面
    private int preloadedPosition;
    private Bitmap preloadedCover;

    // 当前应该播放的item
    private int toPlayPosition = -1;
    /**
     * 标记滑动方向
     * true：向上
     * false：向下
     */
    private boolean isPositiveSequence = true;

    /**
     * Receives back, location, avatar, comment, share and description clicks directly, and follow,
     * like and favourite clicks once their animations end; the web view argument is null after the
     * current PanoramaView has been removed.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, @Nullable PanoramaWebView webView);
    }

    /**
     *
     * @param list list
     * @param mJavascriptInterfaceListener JavaScript交互
     * @param mOnItemClickListener 点击事件
     */
    public ModelFullscreenAdapter(@NonNull List<ModelFullScreenBean> list, @NonNull PanoramaView.JavascriptInterfaceListener mJavascriptInterfaceListener, @NonNull OnItemClickListener mOnItemClickListener) {
        mList = list;
        this.mJavascriptInterfaceListener = mJavascriptInterfaceListener;
        this.mOnItemClickListener = mOnItemClickListener;
        // Checked once, so a permission change after construction does not show or hide the
        // comment controls of this adapter.
        mIsShowComment = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.COMMON.WORKS_COMMENT);
    }

    /**
     * The bitmap is used by the next bind of exactly this position instead of the cover URL, then
     * cleared, so it is shown only once.
     */
    public void setPreloadedCover(int position, Bitmap cover) {
        this.preloadedPosition = position;
        this.preloadedCover = cover;
    }

    /**
     * Takes the live PanoramaView out of the current page and clears the field. Until
     * replaceCurrentPanoramaView runs, click handlers pass a null web view and toggleMode does
     * nothing.
     */
    public PanoramaView removeCurrentPanoramaView() {
        if (currentHolder == null || currentHolder.panoramaView == null) {
            return null;
        }
        PanoramaView pv = currentHolder.panoramaView;
        currentHolder.flContainer.removeView(pv);
        currentHolder.panoramaView = null;
        return pv;
    }

    /**
     * Puts a PanoramaView back into the current page's container, restoring partial touch and the
     * JavaScript listener and hiding its detail page. Does nothing when no page is current.
     */
    public void replaceCurrentPanoramaView(@NonNull PanoramaView panoramaView) {
        if (currentHolder == null || currentHolder.flContainer == null) return;
        panoramaView.setPartialTouchEnable(true);
        panoramaView.setJavascriptInterfaceListener(mJavascriptInterfaceListener);
        currentHolder.flContainer.addView(panoramaView);
        currentHolder.panoramaView = panoramaView;
        panoramaView.hideDetailPage();
    }

    public ModelFullScreenBean getCurrentItem() {
        if (currentHolder != null) {
            // Uses the layout position so the item matches what is drawn even if adapter updates
            // are pending.
            return mList.get(currentHolder.getLayoutPosition());
        }
        return null;
    }

    public int getCurrentPosition() {
        // Returns -1 before the first page has attached.
        return currentHolder == null ? -1 : currentHolder.getLayoutPosition();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        View view = layoutInflater.inflate(R.layout.item_model_fullscreen, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        Context context = SealsApplication.getInstance().getApplicationContext();
        //头像
        GlideUtils.loadImageViewNoCache(context, mList.get(position).getAvatarUrl(), holder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        holder.ivFollow.setVisibility(mList.get(position).getFollowStatus() == 0 ? View.VISIBLE : View.GONE);
        holder.ivFollow.setSelected(mList.get(position).getFollowStatus() != 0);

        //模型
        holder.sourceUrl = mList.get(position).getLink();
        // When scrolling backwards, preloadHolder keeps the last holder bound while moving
        // forward.
        if (isPositiveSequence) preloadHolder = holder;
        holder.panoramaView.setJavascriptInterfaceListener(mJavascriptInterfaceListener);
        // A preloaded bitmap wins only for its own position; for example, with preloadedPosition
        // 3, binding position 2 still loads the URL cover.
        if (preloadedCover != null && position == preloadedPosition) {
            holder.panoramaView.showCover(preloadedCover);
            preloadedCover = null;
        } else {
            holder.panoramaView.showCover(mList.get(position).getCoverUrl());
        }
        //用户名
        holder.tvUsername.setText(String.format(Locale.CHINA, "@%s", mList.get(position).getOwner()));
        //地址
        holder.tvLocation.setTag(position);
        // With no cached name, the text is cleared and an async search starts at 100 m, falling
        // back to 300 m.
        if (mList.get(position).getPoiName() == null) {
            holder.tvLocation.setText(null);
            getPoiNameBySearch(context, position, holder.tvLocation, mList.get(position).getLatitude(), mList.get(position).getLongitude(), 100);
        } else {
            holder.tvLocation.setText(mList.get(position).getPoiName());
        }
        //想法描述
        holder.tvThoughts.setText(getSimpleTextFromRichText(mList.get(position).getDesc()));
        //背景音乐
        holder.tvMusic.setText(mList.get(position).getBgmName());
        //评论
        if (mIsShowComment) {
            holder.tvComment.setText(String.valueOf(mList.get(position).getCommentNum()));
            holder.ivComment.setVisibility(View.VISIBLE);
            holder.tvComment.setVisibility(View.VISIBLE);
        } else {
            holder.ivComment.setVisibility(View.GONE);
            holder.tvComment.setVisibility(View.GONE);
        }
        //点赞
        holder.tvLike.setText(String.valueOf(mList.get(position).getLikeNum()));
        // Stops a like or unlike animation left over from the item this recycled holder showed
        // before.
        holder.ivLike.clearAnimation();
        holder.ivLike.setSelected(mList.get(position).isLiked());
        //收藏
        holder.ivFavourite.setSelected(false);

        //旋转bgm
        Animation turntableRotationAnimation = setRotationAnimation(holder.ivTurntable);

        // Reads the layout position at click time rather than the bound position, so the listener
        // still reports the right item after inserts or moves.
        View.OnClickListener onClickListener = v -> mOnItemClickListener.onItemClick(v, holder.getLayoutPosition(), holder.panoramaView == null ? null : holder.panoramaView.getWebView());
        //返回键
        holder.ivBack.setOnClickListener(onClickListener);
        //点击地址
        holder.tvLocation.setOnClickListener(onClickListener);
        //关注，然后直接不显示
        holder.ivFollow.setOnClickListener(v -> {
            // Captured at click time and reused when the animation ends, even if the row moves
            // meanwhile.
            int pos = holder.getLayoutPosition();
            // Only an unfollowed author with a network connection gets the animation and the
            // callback; otherwise the click does nothing.
            if (mList.get(pos).getFollowStatus() == 0 && ToolUtils.checkNetwork(SealsApplication.getInstance().getApplicationContext())) {
                Animation followAnimation = AnimationUtils.loadAnimation(v.getContext(), R.anim.anim_follow);
                followAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        holder.ivFollow.setSelected(true);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mOnItemClickListener.onItemClick(v, pos, holder.panoramaView == null ? null : holder.panoramaView.getWebView());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                holder.ivFollow.startAnimation(followAnimation);
            }
        });
        //喜欢
        holder.ivLike.setOnClickListener(v -> {
            int pos = holder.getLayoutPosition();
            // The count shown is derived locally until a "like" payload resyncs it: with likeNum
            // 12, unliking shows 11 when the animation ends, while liking shows 13 as soon as it
            // starts.
            if (mList.get(pos).isLiked()) {
                Animation unlikeAnimation = AnimationUtils.loadAnimation(v.getContext(), R.anim.anim_unlike);
                unlikeAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        holder.ivLike.setSelected(true);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        holder.ivLike.setSelected(false);
                        holder.tvLike.setText(String.valueOf(mList.get(pos).getLikeNum() - 1L));
                        mOnItemClickListener.onItemClick(v, pos, holder.panoramaView == null ? null : holder.panoramaView.getWebView());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                holder.ivLike.startAnimation(unlikeAnimation);
            } else {
                Animation likeAnimation = AnimationUtils.loadAnimation(v.getContext(), R.anim.anim_like);
                likeAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        holder.ivLike.setSelected(true);
                        holder.tvLike.setText(String.valueOf(mList.get(pos).getLikeNum() + 1L));
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mOnItemClickListener.onItemClick(v, pos, holder.panoramaView == null ? null : holder.panoramaView.getWebView());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                holder.ivLike.startAnimation(likeAnimation);
            }
        });
        holder.ivComment.setOnClickListener(onClickListener);
        holder.ivShare.setOnClickListener(onClickListener);
        holder.ivAvatar.setOnClickListener(onClickListener);
        holder.ivTurntable.setOnClickListener(v -> {
            // Starts the spin and music when there is no animation, it has not started, or it has
            // ended. Otherwise it cancels both, and a cancelled animation reports hasEnded, so the
            // next click restarts it.
            if (v.getAnimation() == null || !v.getAnimation().hasStarted() || v.getAnimation().hasEnded()) {
                v.startAnimation(turntableRotationAnimation);
                holder.panoramaView.setMusicEnable(true);
            } else {
                turntableRotationAnimation.cancel();
                holder.panoramaView.setMusicEnable(false);
            }
        });
        holder.tvMode.setOnClickListener(v -> toggleMode(holder));
        holder.tvThoughts.setOnClickListener(onClickListener);
        holder.ivFavourite.setOnClickListener(v -> {
            // Reuses the like animation. Selection is set at its start and is only cleared again
            // by a "favorite" payload or a rebind.
            Animation unlikeAnimation = AnimationUtils.loadAnimation(v.getContext(), R.anim.anim_like);
            unlikeAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    holder.ivFavourite.setSelected(true);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition(), holder.panoramaView == null ? null : holder.panoramaView.getWebView());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            holder.ivFavourite.startAnimation(unlikeAnimation);
        });
    }

    /**
     * Parses the HTML and strips every span, returning only the plain characters; for example
     * "<b>Hi</b> there" becomes "Hi there". A null description stays null.
     */
    private String getSimpleTextFromRichText(String text) {
        if (text == null) return null;
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(text));
        builder.clearSpans();
        return builder.toString();
    }

    /**
     * 切换显示模式
     */
    private void toggleMode(@NonNull ViewHolder holder) {
        // Pure mode hides the overlay with INVISIBLE, so the layout keeps its space, and changes
        // the button label. Both are restored when toggled back.
        if (holder.panoramaView == null) return;
        if (holder.panoramaView.isPureMode()) {
            holder.panoramaView.setPureMode(false);
            holder.tvMode.setText("纯净");
            holder.clUI.setVisibility(View.VISIBLE);
        } else {
            holder.panoramaView.setPureMode(true);
            holder.tvMode.setText("◉");
            holder.clUI.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // No payload means a full bind through super. Otherwise only the first payload is read,
        // and payloads that are not one of the three strings below are ignored.
        if (payloads.size() == 0) super.onBindViewHolder(holder, position, payloads);
        else if (payloads.get(0) instanceof String) {
            String str = (String) payloads.get(0);
            switch (str) {
                case "follow": {
                    // A follow that did not take effect leaves the button visible and just
                    // unselects it; a successful one plays the followed animation and then hides
                    // the button.
                    if (mList.get(position).getFollowStatus() == 0) {
                        holder.ivFollow.setSelected(false);
                        return;
                    }
                    Animation followedAnimation = AnimationUtils.loadAnimation(holder.ivFollow.getContext(), R.anim.anim_followed);
                    followedAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            holder.ivFollow.setSelected(true);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            holder.ivFollow.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    holder.ivFollow.startAnimation(followedAnimation);
                    break;
                }

                case "like": {
                    // Replaces the locally derived like count and selection with the item's
                    // values.
                    holder.tvLike.setText(String.valueOf(mList.get(position).getLikeNum()));
                    holder.ivLike.clearAnimation();
                    holder.ivLike.setSelected(mList.get(position).isLiked());
                    break;
                }

                case "favorite": {
                    // Resets the icon selected by the favourite click animation.
                    holder.ivFavourite.setSelected(false);
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        // Recorded for every attaching page; the music switch happens later in
        // onViewDetachedFromWindow.
        toPlayPosition = holder.getLayoutPosition();
        if (currentHolder == null) {
            // 首次：初始化holder
            currentHolder = holder;
            // The very first attached page loads its panorama and starts its music immediately,
            // because no detach will follow to do it.
            loadPanorama(currentHolder);
            currentHolder.panoramaView.playMusic(mList.get(toPlayPosition).getUid());
        } else {
            nextHolder = holder;
            // Direction comes from position order; for example, attaching 5 while 4 is current
            // makes it positive.
            isPositiveSequence = nextHolder.getLayoutPosition() > currentHolder.getLayoutPosition();
        }

        // Forward pages may already hold a web view from preloading, so they load only if none
        // exists; backward pages always load, since their web views are released when they leave.
        if (isPositiveSequence) {
            // 切换时保证该holder的webview不为null
            if (holder.panoramaView.getWebView() == null) {
                loadPanorama(holder);
            }
        } else {
            loadPanorama(holder);
        }

        super.onViewAttachedToWindow(holder);
    }

    private void loadPanorama(@NonNull ViewHolder holder) {
        if (holder.sourceUrl != null) {
            // The mode button stays hidden and the description stays unclickable until the load
            // callback reports completion.
            holder.tvMode.setVisibility(View.GONE);
            holder.tvThoughts.setClickable(false);
            holder.panoramaView.loadPanorama(holder.sourceUrl, () -> {
                holder.tvMode.setVisibility(View.VISIBLE);
                holder.tvThoughts.setClickable(true);
            }, holder.getLayoutPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        // When the current page leaves, the last attached page takes its place.
        if (currentHolder == holder) {
            currentHolder = nextHolder;
            if (isPositiveSequence) {
                // 向上滑，当前holder与加载的webview销毁
                holder.panoramaView.releaseWebView();
                holder.ivTurntable.clearAnimation();
                if (preloadHolder != null) {
                    // 预加载下一个（上一个）
                    loadPanorama(preloadHolder);
                }
            }
        } else {
            // A non-current page leaving during a backward scroll is released; during a forward
            // scroll it keeps its web view.
            if (!isPositiveSequence) {
                // 向下滑，当前holder与加载的webview销毁
                holder.panoramaView.releaseWebView();
                holder.ivTurntable.clearAnimation();
            }
        }
        // Example: moving from 3 to 4, attaching 4 sets toPlayPosition to 4, and detaching 3 then
        // plays item 4's music on the new current holder. If 4 itself detaches, nothing switches.
        if (toPlayPosition != holder.getLayoutPosition()) {
            currentHolder.panoramaView.playMusic(mList.get(toPlayPosition).getUid());
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Detach runs before recycling, but the web view and spin are released here as well, in
        // case detach kept them.
        super.onViewRecycled(holder);
        // onViewDetachedFromWindow后才会被回收，需销毁webview
        holder.panoramaView.releaseWebView();
        holder.ivTurntable.clearAnimation();
    }

    /**
     * Looks each view up once. panoramaView can become null through removeCurrentPanoramaView, and
     * sourceUrl is filled in by binding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        protected ImageView ivBack;
        protected FrameLayout flContainer;
        protected PanoramaView panoramaView;
        protected TextView tvMode;
        protected ConstraintLayout clUI;
        protected ImageView ivAvatar;
        protected ImageView ivFollow;
        protected ImageView ivLike;
        protected TextView tvLike;
        protected ImageView ivComment;
        protected TextView tvComment;
        protected ImageView ivShare;
        protected ImageView ivFavourite;
        protected TextView tvLocation;//地点名称
        protected TextView tvUsername;//@用户名
        protected TextView tvThoughts;//想法描述
        protected TextView tvMusic;
        protected ImageView ivTurntable;
        protected String sourceUrl;

        protected ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBack = itemView.findViewById(R.id.iv_back);
            flContainer = itemView.findViewById(R.id.fl_container);
            panoramaView = itemView.findViewById(R.id.panorama_view);
            tvMode = itemView.findViewById(R.id.tv_mode);
            clUI = itemView.findViewById(R.id.cl_ui);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            ivFollow = itemView.findViewById(R.id.iv_follow);
            ivLike = itemView.findViewById(R.id.iv_like);
            tvLike = itemView.findViewById(R.id.tv_like);
            ivComment = itemView.findViewById(R.id.iv_comment);
            tvComment = itemView.findViewById(R.id.tv_comment);
            ivShare = itemView.findViewById(R.id.iv_share);
            ivFavourite = itemView.findViewById(R.id.iv_favourite);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvThoughts = itemView.findViewById(R.id.tv_thoughts);
            tvMusic = itemView.findViewById(R.id.tv_music);
            ivTurntable = itemView.findViewById(R.id.iv_turntable);
        }
    }

    private Animation setRotationAnimation(@NonNull View view) {
        // One full turn around the view's centre every 4000 ms, repeated without end at constant
        // speed.
        RotateAnimation objectAnimator = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        objectAnimator.setDuration(4000L);// 动画的执行时间
        objectAnimator.setRepeatCount(RotateAnimation.INFINITE);//设置 动画的重复次数
        objectAnimator.setRepeatMode(Animation.RESTART);
        // A start time of -1 makes the animation begin on its first drawn frame.
        objectAnimator.setStartTime(-1);
        objectAnimator.setInterpolator(new LinearInterpolator());//匀速
        view.startAnimation(objectAnimator);
        return objectAnimator;
    }

    /**
     * 根据定位出来的经纬度反向解析地址
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param range     解析范围
     */
    private void getPoiNameBySearch(Context context, final int position, TextView tvLocation, final double latitude, final double longitude, final int range) {
        // Searches POIs around the point within range metres, five per page, first page. Only code
        // 1000 is handled: the first title is cached in the item and shown if the view still
        // displays this position.
        PoiSearch.OnPoiSearchListener poiSearchListener = new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int code) {
                if (code == 1000) {   // 搜索poi的结果
                    if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        mList.get(position).setPoiName(poiResult.getPois().get(0).getTitle());
                        // Example: if the view was rebound to position 7 while the search for 2
                        // ran, the tag is 7, so only item 2's cached name changes and it is shown
                        // at its next bind.
                        if (Integer.valueOf(position).equals(tvLocation.getTag())) {
                            tvLocation.setText(poiResult.getPois().get(0).getTitle());
                        }
                    } else if (range == 100) {
                        // 100米内没查到，查找300米范围
                        getPoiNameBySearch(context, position, tvLocation, latitude, longitude, 300);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int code) {
            }
        };
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(5);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(context, query);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), range));  //设置搜索区域（点坐标）
        poiSearch.setOnPoiSearchListener(poiSearchListener);  // 设置数据返回的监听器
        poiSearch.searchPOIAsyn();// 开始搜索
    }

    /**
     * Does not change volume itself. It asks for transient music-stream audio focus up to 10
     * times, stopping at the first grant, so current focus holders get a transient loss.
     */
    public void muteAudio() {
        AudioManager audioManager = (AudioManager) SealsApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int i = 0;
            do {
                i += 1;
                if (audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    break;
                }
            }
            while (i < 10);
        }
    }

    /**
     * Releases the focus requested by muteAudio; both calls pass a null listener.
     */
    public void unmuteAudio() {
        AudioManager audioManager = (AudioManager) SealsApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
    }

    /**
     * True only when a current page exists, still owns its PanoramaView, and that view's cover is
     * visible.
     */
    public boolean isCurCoverShowing() {
        return currentHolder != null && currentHolder.panoramaView != null && currentHolder.panoramaView.getCoverView().getVisibility() == View.VISIBLE;
    }
}
