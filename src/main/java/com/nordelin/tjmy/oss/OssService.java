/*
 * Uploads local files to OSS through one shared OSSClient. The endpoint and credentials are read
 * from system properties once, when the first getInstance builds the client. Each upload splits
 * the target object URL into a bucket and a key, starts an asynchronous put, and forwards the
 * start, progress and outcome to an OSSUploadCallback.
 */
package com.nordelin.tjmy.oss;

import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseClient;

/**
 * 上传文件到OSS。调用方给出对象的完整地址（https://桶.域名/对象路径），由此得出桶名和对象路径。
 * OSS 服务地址取设置 "nordelin.oss.endpoint"，未设置时为后端地址下的 oss/。
 */
public class OssService {
    /**
     * Created lazily by the synchronized getInstance, so at most one client is built even with
     * concurrent first calls.
     */
    private static OssService sInstance;
    private final OSSClient mClient;

    private OssService() {
        // Read only at construction; changing the property later does not affect an existing
        // client.
        String endpoint = System.getProperty("nordelin.oss.endpoint");
        if (endpoint == null) endpoint = System.getProperty(BaseClient.BASE_URL_PROPERTY, "http://127.0.0.1/") + "oss/";
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                System.getProperty("nordelin.oss.accessKeyId", ""), System.getProperty("nordelin.oss.accessKeySecret", ""));
        // Needs SealsApplication to be initialised before the first getInstance call.
        mClient = new OSSClient(SealsApplication.getInstance().getApplicationContext(), endpoint, credentialProvider, new ClientConfiguration());
    }

    public static synchronized OssService getInstance() {
        if (sInstance == null) sInstance = new OssService();
        return sInstance;
    }

    /**
     * @param objectUrl 上传后的对象地址
     * @param filePath  本地文件
     */
    public OSSAsyncTask asyncPutImageByFile(String objectUrl, String filePath, OSSUploadCallback callback) {
        Uri uri = Uri.parse(objectUrl);
        String host = uri.getHost() == null ? "" : uri.getHost();
        // The bucket is the host's first label. For example, host "bkt.region.host" with path
        // "/img/1.jpg" gives bucket "bkt" and key "img/1.jpg". A host with no dot is used whole,
        // and a missing host yields an empty bucket.
        String bucket = host.contains(".") ? host.substring(0, host.indexOf('.')) : host;
        // Only one leading slash is stripped, since the key is given relative to the bucket; a
        // missing path gives an empty key.
        String objectKey = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/", "");
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, filePath);
        // The percentage uses integer division, so 512 of 2048 bytes gives 25. A total of zero
        // reports 0 instead of dividing by zero.
        put.setProgressCallback((request, currentSize, totalSize) ->
                callback.onProgress(currentSize, totalSize, totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0));
        // onStart runs synchronously on the caller's thread, before the put is submitted.
        callback.onStart();
        // The returned task gives the caller a handle on the running upload.
        return mClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The server's raw message is preferred, then the client exception's message, then
                // a fixed fallback text when neither exception is present.
                String msg = serviceException != null ? serviceException.getRawMessage()
                        : clientException != null ? clientException.getMessage() : "上传失败";
                callback.onFailure(msg);
            }
        });
    }
}
