/*
 * Listener for one OssService upload: start, progress, then success or a failure message.
 */
package com.nordelin.tjmy.oss;

/**
 * OSS 上传回调
 */
public interface OSSUploadCallback {
    void onStart();

    /**
     * @param progress 0~100
     */
    void onProgress(long currentSize, long totalSize, int progress);

    void onSuccess();

    void onFailure(String msg);
}
