/*
 * Provides one shared RxJava scheduler on a single-thread executor, so work scheduled on it runs
 * one task at a time in the order it was submitted.
 */
package com.nordelin.tjmy.utils;

import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * 自定义调度器
 */
public class MySchedulers {
    private static final Scheduler SINGLE = Schedulers.from(Executors.newSingleThreadExecutor());

    /**
     * 单线程调度器：提交到这里的任务按顺序依次执行
     */
    public static Scheduler single() {
        return SINGLE;
    }
}
