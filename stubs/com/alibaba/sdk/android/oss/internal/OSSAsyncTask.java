/*
 * Stand-in for Aliyun OSS's OSSAsyncTask (served, but replaced with the whole OSS client; see
 * OSSClient): a running upload that can be cancelled.
 */
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.Future;

public class OSSAsyncTask {

    private volatile Future<?> future;
    private volatile boolean canceled;

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    public boolean isCompleted() {
        return future != null && future.isDone();
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Stops the upload between two chunks; it then ends in onFailure. */
    public void cancel() {
        canceled = true;
    }
}
