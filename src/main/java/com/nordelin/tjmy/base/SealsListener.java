/*
 * Callback pair through which a SealsSubscriber hands on one request's data or its failure.
 */
package com.nordelin.tjmy.base;

/**
 * 旧后台（SealsManager）请求的回调，onNext 收到的是数据对象本身
 */
public interface SealsListener<T> {
    void onNext(T t);

    void onError(Throwable e);
}
