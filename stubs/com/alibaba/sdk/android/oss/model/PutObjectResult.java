/*
 * Stand-in for Aliyun OSS's PutObjectResult (served, but replaced with the whole OSS client; see
 * OSSClient): the stored object's size.
 */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {

    private final long size;

    public PutObjectResult(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }
}
