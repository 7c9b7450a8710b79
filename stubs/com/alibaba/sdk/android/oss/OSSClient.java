/*
 * Stand-in for Aliyun OSS's OSSClient. com.aliyun.dpa:oss-android-sdk is served, but it stores to
 * Aliyun's servers and signs with keys the app does not hold, so it is replaced with this client of
 * the storage endpoint of the backend stand-in: an upload is "PUT {endpoint}{bucket}?key={key}"
 * with the file's bytes, sent in chunks on a worker thread that reports progress and the end.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike Aliyun's client, this one never signs a request and ignores the context and credential
 * provider it is given, and every upload runs on one shared pool of daemon threads.
 */
public class OSSClient {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "oss-upload");
        t.setDaemon(true);
        return t;
    });
    private final String endpoint;
    private final ClientConfiguration configuration;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration configuration) {
        this.endpoint = endpoint.endsWith("/") ? endpoint : endpoint + "/";
        this.configuration = configuration;
    }

    public OSSAsyncTask asyncPutObject(final PutObjectRequest request,
                                       final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        final OSSAsyncTask task = new OSSAsyncTask();
        task.setFuture(EXECUTOR.submit(() -> {
            try {
                PutObjectResult result = put(request, task);
                callback.onSuccess(request, result);
            } catch (ServiceException e) {
                callback.onFailure(request, null, e);
            } catch (IOException | RuntimeException e) {
                callback.onFailure(request, new ClientException(task.isCanceled() ? "上传已取消" : String.valueOf(e.getMessage()), e), null);
            }
        }));
        return task;
    }

    private PutObjectResult put(PutObjectRequest request, OSSAsyncTask task) throws IOException, ServiceException {
        File file = new File(request.getUploadFilePath());
        long total = file.length();
        URL url = new URL(endpoint + URLEncoder.encode(request.getBucketName(), "UTF-8")
                + "?key=" + URLEncoder.encode(request.getObjectKey(), "UTF-8"));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setConnectTimeout(configuration.connectionTimeout);
            conn.setReadTimeout(configuration.socketTimeout);
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(total);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (task.isCanceled()) {
                        throw new IOException("canceled");
                    }
                    out.write(buf, 0, n);
                    sent += n;
                    if (request.getProgressCallback() != null) {
                        request.getProgressCallback().onProgress(request, sent, total);
                    }
                }
            }
            int status = conn.getResponseCode();
            String body = read(status < 400 ? conn.getInputStream() : conn.getErrorStream());
            // Success here needs status 200 and a JSON body holding code 0, whereas Aliyun OSS
            // answers a stored object with 200 and an empty body.
            if (status != 200 || !body.replace(" ", "").contains("\"code\":0")) {
                throw new ServiceException(status, body);
            }
            return new PutObjectResult(total);
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream s = in) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = s.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            return bos.toString("UTF-8");
        }
    }
}
