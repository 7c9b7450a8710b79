/*
 * Provides file helpers: a file copy, a blocking HTTP download with progress, and turning a Uri
 * into a local path. The download and the Uri path both use the private stream copy or a similar 8
 * KB buffered loop. All downloads share one lazily created OkHttp client. Downloads write to a
 * temporary file that is renamed over the destination only after the whole body has been written.
 */
package com.nordelin.tjmy.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件工具：复制、同步下载、由 Uri 得到文件路径
 */
public class FileUtil {

    /**
     * Download callbacks arrive on the thread that calls syncDownloadFile.
     */
    public interface DownloadListener {
        /**
         * 下载进度 0~100
         */
        void onDownloadProgress(int progress);
    }

    private static OkHttpClient sClient;

    /**
     * synchronized makes concurrent first calls create just one client, which all later downloads
     * reuse.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null)
            sClient = new OkHttpClient();
        return sClient;
    }

    public static void copy(File src, File dest) throws IOException {
        // Missing parent directories are created first; the destination is overwritten if it
        // already exists.
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists())
            parent.mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read returns -1 only at end of stream; a short read writes just len bytes of the buffer.
        int len;
        while ((len = in.read(buffer)) != -1)
            out.write(buffer, 0, len);
        out.flush();
    }

    /**
     * 在当前线程下载 url 到 destPath，失败时抛出异常；先写临时文件，完成后再改名，中断时不留下残缺文件
     */
    public static File syncDownloadFile(String url, String destPath, DownloadListener listener) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or an empty body throws, carrying the HTTP code, before any file is
            // created.
            if (!response.isSuccessful() || body == null)
                throw new IOException("下载失败：" + response.code());
            File dest = new File(destPath);
            File parent = dest.getParentFile();
            if (parent != null && !parent.exists())
                parent.mkdirs();
            // Data goes to destPath plus ".tmp", so the real destination is not touched until the
            // download finishes.
            File temp = new File(destPath + ".tmp");
            // contentLength is -1 when the length is unknown; progress is then skipped in the loop
            // and reported only as the final 100.
            long total = body.contentLength();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    if (listener != null && total > 0)
                        listener.onDownloadProgress((int) (done * 100 / total));
                }
                out.flush();
            }
            // An old file at the destination is deleted so the rename can take its place.
            if (dest.exists())
                dest.delete();
            if (!temp.renameTo(dest))
                throw new IOException("下载失败");
            if (listener != null)
                listener.onDownloadProgress(100);
            return dest;
        }
    }

    /**
     * Uri 对应的文件路径；内容提供者不给路径时复制到缓存目录，失败返回 null
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null)
            return null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme))
            return uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme))
            return null;
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // A provider that exposes the data column is used directly, but only when that
                // path exists on disk.
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String path = cursor.getString(dataIndex);
                    if (path != null && new File(path).exists())
                        return path;
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0)
                    name = cursor.getString(nameIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name == null)
            name = uri.getLastPathSegment();
        if (name == null)
            return null;
        // getName keeps only the last part of the name, so "a/b.jpg" is written as b.jpg in the
        // cache folder "uri". A later file with the same name overwrites it.
        File dest = new File(new File(context.getCacheDir(), "uri"), new File(name).getName());
        File parent = dest.getParentFile();
        if (!parent.exists())
            parent.mkdirs();
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(dest)) {
            // A provider that opens no stream gives null rather than an empty file path.
            if (in == null)
                return null;
            copy(in, out);
            return dest.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
