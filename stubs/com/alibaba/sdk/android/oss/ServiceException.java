/*
 * Stand-in for Aliyun OSS's ServiceException (served, but replaced with the whole OSS client; see
 * OSSClient): the storage server refused the request.
 */
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {

    private final int statusCode;
    private final String rawMessage;

    public ServiceException(int statusCode, String rawMessage) {
        super("HTTP " + statusCode + ": " + rawMessage);
        this.statusCode = statusCode;
        this.rawMessage = rawMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The server's answer as it came. */
    public String getRawMessage() {
        return rawMessage;
    }
}
