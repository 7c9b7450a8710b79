/*
 * Base presenter that holds its view from construction, the context from getContext, and a
 * composite that subclasses add their requests to; unsubScribe cancels them all.
 */
package com.nordelin.tjmy.base;

import android.content.Context;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类：持有 View、页面上下文和本页面发出的全部请求，页面销毁时一并取消。
 */
public class BasePrensenterImpl<V extends BaseView> implements BasePresenter {
    protected V mView;
    protected Context mContext;
    /**
     * Replaced by unsubScribe, so subclasses must read the field each time instead of caching it.
     */
    protected CompositeSubscription mSubscription = new CompositeSubscription();

    public BasePrensenterImpl(V view) {
        this.mView = view;
    }

    @Override
    public void getContext(Context context) {
        this.mContext = context;
    }

    @Override
    public void unsubScribe() {
        // 取消后 CompositeSubscription 不能再用，换一个新的以便页面重建后继续请求
        mSubscription.unsubscribe();
        mSubscription = new CompositeSubscription();
    }
}
