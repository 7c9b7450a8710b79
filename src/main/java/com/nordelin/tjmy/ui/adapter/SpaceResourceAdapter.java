/*
 * Shows a space's folders and files in a grid. In one's own root an extra new-folder cell sits at
 * position 0, so data index = position - offset(). A long press on one's own item enters multiple
 * choice, after which taps toggle data indexes. cancelMultipleChoice leaves that mode. setData
 * replaces the list and clears selections, and the host then notifies the adapter.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.BaseFileBean;
import com.nordelin.tjmy.bean.callback.FileBean;
import com.nordelin.tjmy.bean.callback.FolderBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 空间资源网格。自己的根目录首格是“新建文件夹”；长按进入多选，选中的是 getData() 中的下标。
 */
public class SpaceResourceAdapter extends RecyclerView.Adapter<SpaceResourceAdapter.ViewHolder> {
    /**
     * Only one's own space gets the new-folder cell and long-press selection.
     */
    private final boolean isMine;
    /**
     * Called without null checks, so a non-null listener is required.
     */
    private final OnItemClickListener mListener;
    /**
     * Never null: setData swaps a null list for an empty one.
     */
    private List<BaseFileBean> mData = new ArrayList<>();
    private boolean mIsRoot;
    private boolean mMultipleChoice;
    /**
     * Holds indexes into mData, not adapter positions. Example: in one's own root the cell at
     * position 3 stores 2.
     */
    private final List<Integer> mCheckedPositions = new ArrayList<>();

    public SpaceResourceAdapter(boolean isMine, OnItemClickListener listener) {
        this.isMine = isMine;
        this.mListener = listener;
    }

    public void setData(List<BaseFileBean> data, boolean isRoot) {
        // The given list is kept by reference, not copied.
        mData = data == null ? new ArrayList<>() : data;
        mIsRoot = isRoot;
        // Old indexes would point at the wrong entries in the new list, so they are dropped.
        mCheckedPositions.clear();
    }

    public List<BaseFileBean> getData() {
        // Returns the live list, which pairs with the indexes from getCheckedPositions.
        return mData;
    }

    public List<Integer> getCheckedPositions() {
        // Returns the live selection list, which is cleared by setData and cancelMultipleChoice.
        return mCheckedPositions;
    }

    public void cancelMultipleChoice() {
        mMultipleChoice = false;
        mCheckedPositions.clear();
        // A full refresh is needed because every cell's checkbox must hide.
        notifyDataSetChanged();
    }

    private int offset() {
        // The value is 1 only for one's own root, where the new-folder cell takes position 0.
        return isMine && mIsRoot ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Example: one's own root with 4 entries gives 5 cells; a subfolder with 4 entries gives
        // 4.
        return mData.size() + offset();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_resource, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 复用的格子可能还在加载缩略图，先取消，免得盖住文件夹/文件图标
        Glide.clear(holder.ivIcon);
        // Only position 0 can be below offset(), and only when the new-folder cell is shown.
        if (position < offset()) {
            holder.ivIcon.setImageResource(R.mipmap.icon_space_new_folder);
            holder.tvName.setText("新建文件夹");
            holder.cbCheck.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                // Ignored while selecting, so the extra cell never leaves multiple choice.
                if (!mMultipleChoice) mListener.onNewFolderClick();
            });
            // Clears any long-click listener left from when this recycled holder showed a file.
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        // Turns the adapter position into a data index. Example: position 1 in one's own root is
        // mData index 0.
        int index = position - offset();
        BaseFileBean item = mData.get(index);
        holder.tvName.setText(item.getName());
        if (item instanceof FolderBean) {
            holder.ivIcon.setImageResource(R.mipmap.icon_space_folder);
        } else if (item instanceof FileBean && ("1".equals(((FileBean) item).getFile_type()))) {
            GlideUtils.loadImageView(holder.itemView.getContext(), ((FileBean) item).getFile_path(), holder.ivIcon);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.icon_space_file);
        }
        // Checkboxes show only in multiple choice, ticked from the stored data indexes.
        holder.cbCheck.setVisibility(mMultipleChoice ? View.VISIBLE : View.GONE);
        holder.cbCheck.setChecked(mCheckedPositions.contains(index));
        holder.itemView.setOnClickListener(v -> {
            if (mMultipleChoice) {
                // Toggles the index captured at bind, then redraws this cell at its current
                // adapter position.
                toggle(index);
                notifyItemChanged(holder.getAdapterPosition());
            } else {
                // The item captured at bind is passed, not a position.
                mListener.onItemClick(item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returning false leaves the long press unused in others' spaces and when already
            // selecting.
            if (!isMine || mMultipleChoice) return false;
            mMultipleChoice = true;
            // The pressed item becomes the first selection as the mode starts.
            toggle(index);
            mListener.onEnterMultipleChoiceMode();
            // A full refresh is needed so every cell shows its checkbox.
            notifyDataSetChanged();
            return true;
        });
    }

    private void toggle(int index) {
        // Removes by value through Integer.valueOf. With [5, 2], remove(int 2) would try index 2
        // and throw.
        if (mCheckedPositions.contains(index)) mCheckedPositions.remove(Integer.valueOf(index));
        else mCheckedPositions.add(index);
    }

    /**
     * Caches the icon, name and checkbox views of a grid cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        CheckBox cbCheck;

        ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
            cbCheck = view.findViewById(R.id.cb_check);
        }
    }

    /**
     * onItemClick gets the entry itself. onEnterMultipleChoiceMode fires once, when a long press
     * starts selection.
     */
    public interface OnItemClickListener {
        void onNewFolderClick();

        void onItemClick(BaseFileBean file);

        void onEnterMultipleChoiceMode();
    }
}
