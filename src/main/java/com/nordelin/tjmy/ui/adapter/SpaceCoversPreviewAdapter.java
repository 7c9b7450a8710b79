/*
 * Shows cover images one per page and follows scrolling on the RecyclerView it is attached to. The
 * current page index is stored and reported to an optional callback. The attached RecyclerView
 * must use a LinearLayoutManager, since the scroll listener casts to it.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.SpaceCoverBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 推荐空间背景图全屏预览，一页一张；翻页停下时报告当前位置
 */
public class SpaceCoversPreviewAdapter extends RecyclerView.Adapter<SpaceCoversPreviewAdapter.ViewHolder> {
    private List<SpaceCoverBean> mList;
    private CurrentPositionChangedCallback mCallback;
    /**
     * Starts at 0, so page 0 is not reported until the position first changes away and back.
     */
    private int mCurrentPosition;

    public SpaceCoversPreviewAdapter(List<SpaceCoverBean> list) {
        mList = list;
    }

    public void setCurrentPositionChangedCallback(CurrentPositionChangedCallback callback) {
        mCallback = callback;
    }

    /**
     * Returns the last position found by the scroll listener.
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    private void setCurrentPosition(int position) {
        // Negative means no visible item. The stored position is then kept and no callback fires.
        if (position < 0) return;
        mCurrentPosition = position;
        if (mCallback != null) mCallback.onPositionChanged(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registered on attach, so tracking works for whichever RecyclerView shows this adapter.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Casting throws if another layout manager is used. It is null when none is set
                // yet.
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                if (manager != null) {
                    // While a swipe is between pages no item is fully visible (-1), so the first
                    // partly visible one is used. Example: halfway from page 2 to 3 gives -1, then
                    // 2.
                    int pos = manager.findFirstCompletelyVisibleItemPosition();
                    if (pos < 0) pos = manager.findFirstVisibleItemPosition();
                    // onScrolled fires on every scroll step, so only real changes are stored and
                    // reported.
                    if (pos != mCurrentPosition) setCurrentPosition(pos);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_cover_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each page loads its cover URL into the full-size image view.
        GlideUtils.loadImageView(holder.itemView.getContext(), mList.get(position).getUrl(), holder.ivImage);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
        }
    }

    /**
     * Called with the new page index each time scrolling settles on a different page.
     */
    public interface CurrentPositionChangedCallback {
        void onPositionChanged(int position);
    }
}
