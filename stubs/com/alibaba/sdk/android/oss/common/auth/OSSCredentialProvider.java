/*
 * Stand-in for Aliyun OSS's OSSCredentialProvider (served, but replaced with the whole OSS client;
 * see OSSClient).
 */
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
