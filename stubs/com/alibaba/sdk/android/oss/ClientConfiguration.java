/*
 * Stand-in for Aliyun OSS's ClientConfiguration (com.aliyun.dpa:oss-android-sdk is served, but it
 * talks to Aliyun's servers with keys the app does not hold): the client's timeouts.
 */
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {

    int connectionTimeout = 15000;
    int socketTimeout = 15000;
}
