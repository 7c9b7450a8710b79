/*
 * Callbacks a presenter drives on its page; only showMsg is optional, and every other method must
 * be implemented.
 */
package com.nordelin.tjmy.base;

/**
 * MVP 中所有 View 的公共回调：进度框的显示/隐藏、请求出错、提示信息。
 */
public interface BaseView {
    void startProgressDialog(String msg);

    void hidingProgressDialog();

    void getError(Throwable error);

    /**
     * 提示信息，页面不处理时忽略
     */
    default void showMsg(String msg) {
    }
}
