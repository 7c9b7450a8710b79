/*
 * Stand-in for Aliyun OSS's ClientException (served, but replaced with the whole OSS client; see
 * OSSClient): the request could not be made or was cancelled.
 */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
