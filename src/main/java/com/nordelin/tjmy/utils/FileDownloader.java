/*
 * Downloads one file at a time into the app's private cache directory and records it in a local
 * database keyed by remote URL, so later requests can reuse the file. A call shows an optional
 * progress dialog, then runs the lookup and download on an io thread. That thread emits Integer
 * progress values and finally a LocalFile, which a main-thread subscriber routes to the dialog and
 * the listener. mSubscription marks a running download and is cleared on success, on error, or by
 * onDestroy, which also dismisses the dialog.
 */
package com.nordelin.tjmy.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.nordelin.tjmy.dialog.ProgressDialog;
import com.nordelin.tjmy.greendao.LocalFileDb;
import com.nordelin.tjmy.greendao.bean.LocalFile;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文件下载帮助类
 */

public class FileDownloader {
    private final Context mContext;

    /**
     * onStart runs on the calling thread. onProgress, onSuccess and onFailed are delivered on the
     * main thread.
     */
    public interface DownloadListener {
        void onStart();
        void onProgress(int progress);
        void onSuccess(LocalFile lf);
        void onFailed(String errorMsg);
    }

    /**
     * Non-null while a download is in progress; any second call made in that time is rejected.
     */
    private Subscription mSubscription;
    /**
     * Created lazily and reused across downloads until onDestroy drops it.
     */
    private ProgressDialog mProgressDialog;

    public FileDownloader(@NonNull Context context){
        mContext = context;
    }

    /**
     * @see #download(String, boolean, String, boolean, DownloadListener) 默认使用缓存
     */
    public void download(@NonNull final String url, boolean showProgress, String progressMsg, @Nullable DownloadListener listener){
        // Defaults isUseCache to true.
        download(url, showProgress, progressMsg, true, listener);
    }

    /**
     * 根据指定的url, 下载文件到缓存目录
     * @param url 文件源路径
     * @param showProgress 下载时是否显示进度窗口
     * @param progressMsg 进度窗口显示内容
     * @param isUseCache 是否使用缓存
     * @param listener 下载进度回调
     */
    public void download(@NonNull final String url, boolean showProgress, String progressMsg, boolean isUseCache, @Nullable DownloadListener listener){
        // The rejection goes to the listener only; no dialog is shown.
        if(mSubscription != null){//有正在下载的任务
            if(listener != null) listener.onFailed("存在进行中的任务");
            return;
        }
        /* 初始化进度框*/
        if(showProgress && mContext instanceof Activity){
            // The dialog needs an Activity context, so it is skipped for other contexts even when
            // showProgress is true.
            if(mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(mContext);
            }
            mProgressDialog.setMessage(progressMsg);
            mProgressDialog.setProgress(0);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
        }
        if(listener != null) listener.onStart();

        // Emits Object values: Integer for progress and LocalFile for the result, which the
        // subscriber tells apart with instanceof.
        mSubscription = Observable.create(emitter -> {
            LocalFileDb localFileDb = new LocalFileDb();
            // Only the first matching record is used.
            List<LocalFile> lfList = localFileDb.findLocalFilesRemoteUrl(url);
            LocalFile localFile = null;
            if(lfList.size() > 0){//缓存中有对应此url的文件
                localFile = lfList.get(0);
                // A cache hit needs both isUseCache and the file still on disk. Otherwise the
                // record is kept, and after a download its path is overwritten.
                if(isUseCache && new File(localFile.getPath()).exists()){//缓存存在
                    emitter.onNext(localFile);
                    emitter.onCompleted();
                    return;
                }
            }

            if(!url.contains("/")){//无效的链接
                emitter.onError(new Exception("无效的链接"));
                return;
            }
            // The name is everything after the last slash; for example, "a/b.pdf" gives "b.pdf".
            String filename = url.substring(url.lastIndexOf("/") + 1);
            String destPath = SDCardHelper.getSDCardPrivateCacheDir(mContext) + "download/" + filename;
            // 同名文件已属于另一个链接时，文件名前加上链接的散列，不覆盖它
            if (new File(destPath).exists() && (localFile == null || !destPath.equals(localFile.getPath())))
                destPath = SDCardHelper.getSDCardPrivateCacheDir(mContext) + "download/" + Integer.toHexString(url.hashCode()) + "_" + filename;
            Log.e("test", "target path ：" + destPath);
            File destFile;
            try {
                destFile = FileUtil.syncDownloadFile(url, destPath, new FileUtil.DownloadListener() {

                    @Override
                    public void onDownloadProgress(int progress) {
                        // Only increasing values are emitted; reports of 10, 10 and 12 emit 10 and
                        // 12.
                        if(progress > mProgress) {
                            mProgress = progress;
                            emitter.onNext(mProgress);
                        }
                    }

                    // Field of the anonymous listener, starting at 0.
                    private int mProgress = 0;
                });
                // Existence of the returned file is the only success test.
                if(destFile.exists()) {//文件存在，即下载成功
                    if (localFile == null){//缓存中未找到对应文件信息
                        localFile = new LocalFile();
                        localFile.setFilename(filename);
                        localFile.setRemoteUrl(url);
                    }
                    localFile.setPath(destFile.getAbsolutePath());
                    localFile.setDownloadTime(System.currentTimeMillis());
                    // The record is saved before the result is emitted, so the listener sees a
                    // stored entry.
                    localFileDb.saveLocalFile(localFile);
                    emitter.onNext(localFile);
                    emitter.onCompleted();
                } else
                    emitter.onError(new Exception("下载失败"));
            } catch (Exception e) {
                // Any exception from the download or the database ends the stream through the
                // error path.
                e.printStackTrace();
                emitter.onError(e);
            }
        }).onBackpressureBuffer(200)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emitObj -> {
                    if(emitObj instanceof LocalFile){//下载成功
                        // Cleared before onSuccess, so a listener may start another download from
                        // inside the callback.
                        mSubscription = null;
                        LocalFile destFile = (LocalFile) emitObj;
                        if(mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        if(listener != null) listener.onSuccess(destFile);
                    }else if(emitObj instanceof Integer){//下载进度回调
                        int progress = (int) emitObj;
                        // The dialog may be null when no progress window was requested.
                        if(mProgressDialog != null)
                            mProgressDialog.setProgress(progress);
                        if(listener != null) listener.onProgress(progress);
                    }
                }, throwable -> {
                    mSubscription = null;
                    throwable.printStackTrace();
                    if(mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // The message can be null for exceptions created without one.
                    if(listener != null) listener.onFailed(throwable.getMessage());
                });
    }

    /**
     * Unsubscribing stops all later callbacks, so the listener gets neither onSuccess nor onFailed
     * for the cancelled download.
     */
    public void onDestroy() {
        if(mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        if(mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Dropped so the next download creates a dialog for whatever context is current.
        mProgressDialog = null;
    }
}
