package com.nordelin.tjmy.base;

import android.content.Context;

/**
 * MVP 中所有 Presenter 的公共接口：页面把上下文交给它，页面销毁时取消全部请求。
 */
public interface BasePresenter {
    void getContext(Context context);

    void unsubScribe();
}
