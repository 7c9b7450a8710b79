/*
 * Backs an AdapterView for editing a product's cover images. Each UrlBean becomes a cover cell
 * with a delete button, and while there are fewer than MAX_COUNT images, one extra add cell
 * follows them. The delete button and the add cell report to the same listener with their
 * position. A position equal to the list size means add, and any smaller position means delete
 * that image.
 */
package com.nordelin.tjmy.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.mvp.model.entity.UrlBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 商品封面编辑：已选图片（可删除）之后跟一个“添加”格子
 */
public class MerchandiseCoverEditAdapter extends BaseAdapter {
    /** 封面最多张数，满了不再显示添加格子 */
    private static final int MAX_COUNT = 9;
    private List<UrlBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MerchandiseCoverEditAdapter(List<UrlBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // With 3 images the count is 4 (three covers plus the add cell); with 9 images it stays 9
        // and the add cell is gone.
        return mList.size() < MAX_COUNT ? mList.size() + 1 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // The trailing add cell has no data behind it, so it yields null.
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so no visibility or
        // listener state carries over between cells.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandise_cover_edit, parent, false);
        View itemAdd = view.findViewById(R.id.item_add);
        View itemCover = view.findViewById(R.id.rl_cover);
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        View ivDelete = view.findViewById(R.id.iv_delete);
        if (position < mList.size()) {
            itemAdd.setVisibility(View.GONE);
            itemCover.setVisibility(View.VISIBLE);
            GlideUtils.loadImageViewASBitmap(parent.getContext(), mList.get(position).getUrl(), ivCover);
            // On a cover cell only the delete icon gets a listener; tapping the image itself does
            // nothing.
            ivDelete.setOnClickListener(v -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position);
            });
        } else {
            itemAdd.setVisibility(View.VISIBLE);
            itemCover.setVisibility(View.GONE);
            itemAdd.setOnClickListener(v -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position);
            });
        }
        return view;
    }
}
