/*
 * Stand-in for Aliyun OSS's OSSPlainTextAKSKCredentialProvider (served, but replaced with the whole
 * OSS client; see OSSClient): an access key id and secret. The storage stand-in checks no keys.
 */
package com.alibaba.sdk.android.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider implements OSSCredentialProvider {

    final String accessKeyId;
    final String accessKeySecret;

    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }
}
