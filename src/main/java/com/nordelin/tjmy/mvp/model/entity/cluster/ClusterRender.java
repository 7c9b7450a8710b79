package com.nordelin.tjmy.mvp.model.entity.cluster;

import android.content.Context;
import android.view.View;

/**
 * 聚合点的绘制：返回要画成 marker 的 View，返回 null 时用默认样式。
 * 在后台线程调用，可以同步加载图片。
 */
public interface ClusterRender {
    View getRenderedView(Context context, Cluster cluster);
}
