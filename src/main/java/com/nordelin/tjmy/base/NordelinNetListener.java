/*
 * Result callbacks that NordelinSubscriber forwards to after its own progress and toast handling.
 */
package com.nordelin.tjmy.base;

/**
 * 新后台请求的回调
 */
public interface NordelinNetListener<T> {
    void onNext(T t);

    void onError(Throwable e);
}
