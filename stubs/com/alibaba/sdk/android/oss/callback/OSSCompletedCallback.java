/*
 * Stand-in for Aliyun OSS's OSSCompletedCallback (served, but replaced with the whole OSS client;
 * see OSSClient): the end of a request, on the upload's thread.
 */
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface OSSCompletedCallback<T1, T2> {
    void onSuccess(T1 request, T2 result);

    /** One of the two exceptions is set. */
    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}
