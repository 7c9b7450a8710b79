/*
 * Pages music tags in a ViewPager, each page being a four-column GridLayout built in code that
 * holds up to PAGE_SIZE cells with an icon and a name. A click reports the tag's index in the
 * whole list, not its index within the page. Each instantiateItem builds its page from scratch,
 * and getItemPosition makes every page rebuild after notifyDataSetChanged.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.BgmTagBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 曲库的音乐标签，每页 PAGE_SIZE 个（4 列），点击打开该标签的音乐
 */
public class BgmTagsAdapter extends PagerAdapter {
    /**
     * Eight tags across four columns gives two rows per page.
     */
    private static final int PAGE_SIZE = 8;
    private final List<BgmTagBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onTagsItemClick(int position);
    }

    public BgmTagsAdapter(List<BgmTagBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // Ceiling division: 17 tags give (17 + 7) / 8 = 3 pages, the last with one tag; an empty
        // list gives 0 pages.
        return (mList.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int page) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        GridLayout grid = new GridLayout(container.getContext());
        grid.setColumnCount(4);
        // Clamped to the list size so the last page stops early; for page 2 of 17 tags the loop
        // covers index 16 only.
        int end = Math.min(mList.size(), (page + 1) * PAGE_SIZE);
        for (int i = page * PAGE_SIZE; i < end; i++) {
            // Captured as a final local so each cell's lambda keeps its own global index.
            final int position = i;
            View item = inflater.inflate(R.layout.item_bgm_tag, grid, false);
            ImageView ivIcon = item.findViewById(R.id.iv_icon);
            TextView tvTag = item.findViewById(R.id.tv_tag);
            GlideUtils.loadImageView(container.getContext(), mList.get(i).getIconUrl(), ivIcon);
            tvTag.setText(mList.get(i).getBgmTagName());
            item.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onTagsItemClick(position);
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // An undefined column with weight 1 spreads the cells evenly across the four columns.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
            grid.addView(item, params);
        }
        container.addView(grid);
        // The grid itself is returned as the page key, which is what the identity check in
        // isViewFromObject compares against.
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 标签变化后重建各页
        return POSITION_NONE;
    }
}
