/*
 * Limits a fling in the full-screen pager to at most one item away from the item currently
 * snapped, so each swipe settles on the centre of the previous, same or next item.
 */
package com.nordelin.tjmy.view;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

/**
 * 全屏翻页：每次滑动最多翻过一个作品，停在作品的中间
 */
public class PanoramaPagerSnapHelper extends PagerSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (target == RecyclerView.NO_POSITION || layoutManager.getChildCount() == 0)
            return target;
        // 以当前停靠的项为准，目标不超过相邻一项
        android.view.View snapView = findSnapView(layoutManager);
        if (snapView == null)
            return target;
        int current = layoutManager.getPosition(snapView);
        // Clamps the target into current-1 to current+1; with current 4, a target of 7 becomes 5
        // and a target of 1 becomes 3.
        return Math.max(current - 1, Math.min(current + 1, target));
    }
}
