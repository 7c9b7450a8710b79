/*
 * Splits the home category list into ViewPager pages of two rows of five, building each page's
 * views in code. A page holds the entries from page * PAGE_SIZE onward and fills empty slots with
 * invisible cells. Taps report the entry's index in the whole list, not its slot on the page.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 首页分类翻页适配器，每页两行、每行五个
 */
public class HomeCategoriesV2Adapter extends PagerAdapter {
    private static final int COLUMNS = 5;
    /**
     * Ten categories per page.
     */
    private static final int PAGE_SIZE = COLUMNS * 2;

    public interface OnItemClickListener {
        /**
         * @param position 在整个分类列表中的位置
         */
        void onCategoriesItemClick(int position);
    }

    private final List<CategoryEntity> mList;
    private OnItemClickListener mListener;

    public HomeCategoriesV2Adapter(List<CategoryEntity> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        // Ceiling division, e.g. 23 categories give (23 + 9) / 10 = 3 pages; an empty list gives
        // no pages.
        return (mList.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 数据变化后重建全部页面
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int page) {
        LinearLayout pageView = new LinearLayout(container.getContext());
        pageView.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        LinearLayout row = null;
        int start = page * PAGE_SIZE;
        for (int i = 0; i < PAGE_SIZE; i++) {
            // A new row starts at slots 0 and 5, so row is already set before the first addView.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(container.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                pageView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            View item = inflater.inflate(R.layout.item_home_category, row, false);
            // Zero width with weight 1 splits each row into five equal columns.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            // The index is absolute, e.g. page 2, slot 3 is entry 23; it is final so the click
            // lambda can capture it.
            final int position = start + i;
            if (position < mList.size()) {
                CategoryEntity entity = mList.get(position);
                ((TextView) item.findViewById(R.id.tv_name)).setText(entity.getName());
                GlideUtils.loadImageViewLoding(container.getContext(), entity.getIconUrl(),
                        (ImageView) item.findViewById(R.id.iv_icon), R.mipmap.start_category, R.mipmap.start_category);
                item.setOnClickListener(v -> {
                    if (mListener != null) mListener.onCategoriesItemClick(position);
                });
            } else {
                // INVISIBLE rather than GONE keeps the empty cell's width, so a short last page
                // stays on the grid; with 23 entries, page 2 shows 3 cells and 7 invisible ones.
                item.setVisibility(View.INVISIBLE);
            }
            row.addView(item, lp);
        }
        // The page is added to the container and also returned as its key, which isViewFromObject
        // matches by identity and destroyItem removes.
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
