/*
 * Stand-in for Aliyun OSS's OSSProgressCallback (served, but replaced with the whole OSS client;
 * see OSSClient): bytes sent so far, on the upload's thread.
 */
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
