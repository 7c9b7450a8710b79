/*
 * Shows an update prompt, downloads the new APK when the user confirms, and opens the system
 * installer for it. One shared instance holds the activity weakly, the downloaded file, and a flag
 * for whether the install-permission screen was already opened. So showUpdateDialog must run
 * first, and each download path sets mApkFile before it calls installApk. On Android 8.0 and later
 * without install permission, installApk opens the settings screen with startActivityForResult,
 * and the host activity has to pass that result to onActivityResult, which tries installApk again.
 */
package com.nordelin.tjmy.utils;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.greendao.bean.LocalFile;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * app 版本更新工具类（单例模式）
 */
public class AppUpdateUtils {
    /**
     * Request code for the unknown-sources settings screen; onActivityResult matches it to tell
     * that result apart from any other request the activity makes.
     */
    private static final int GET_UNKNOWN_APP_SOURCES = 51;//安装权限请求码

    /**
     * Kept so that dismissing the progress dialog in updateVersion can cancel a download that is
     * still running.
     */
    private Subscription mSubscription;//下载订阅
    /**
     * Weak so the long-lived singleton does not keep a destroyed activity alive; get() can return
     * null once the activity is gone.
     */
    private WeakReference<FragmentActivity> mActivityWR;//弱引用activity
    /**
     * Written by each download path just before installApk, and read by installApkSecond.
     */
    private File mApkFile;//安装包文件
    /**
     * Stops the settings screen from being reopened in a loop when onActivityResult calls
     * installApk again and permission is still denied.
     */
    private boolean hasRequestUnknownAppSources;//是否请求过安装权限

    /**
     * Holder idiom: the JVM initialises this class on the first getInstance call, which gives
     * lazy, thread-safe creation of the single instance.
     */
    private static class Companion {
        private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();
    }

    private AppUpdateUtils() {}

    /**
     * 获取实例
     */
    public static AppUpdateUtils getInstance() {
        return Companion.INSTANCE;
    }

    /**
     * 显示版本更新对话框
     * @param activity activity
     * @param versionName 版本号
     * @param url apk链接
     */
    public void showUpdateDialog(FragmentActivity activity, String versionName, String url) {
        showUpdateDialog(activity, versionName, null, url);
    }

    /**
     * 显示版本更新对话框
     * @param activity activity
     * @param versionName 版本号
     * @param versionInfo 版本信息描述
     * @param url apk链接
     */
    public void showUpdateDialog(FragmentActivity activity, String versionName, String versionInfo, String url) {
        // Replaces any activity stored by an earlier call, and every later step uses this one.
        mActivityWR = new WeakReference<>(activity);

        Dialog dialog = new Dialog(activity, R.style.BaseDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(R.layout.dialog_update_app);
        TextView tvVersion = dialog.findViewById(R.id.tv_version);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);

        tvVersion.setText(String.format(Locale.CHINA, "版本号：%s", versionName));
        // The three-argument overload passes null here, so the description area is left empty.
        tvContent.setText(versionInfo);
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            // The confirm button uses the FileDownloader path (updateVersion2), not the Rx path in
            // updateVersion.
            updateVersion2(url);
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        dialog.show();
    }

    /**
     * 版本升级立即更新
     */
    void updateVersion(String url) {
        Dialog dialog = new Dialog(mActivityWR.get(), R.style.MyDialogTheme);
        dialog.setContentView(R.layout.dialog_update_apk);

        ProgressBar pbDownload = dialog.findViewById(R.id.pb_download);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        // Runs however the dialog closes (cancel button, activity destroy, or a finished
        // download), and cancels the download only if it is still subscribed.
        dialog.setOnDismissListener(dialog1 -> {
            if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
                mSubscription = null;
            }
        });

        FragmentActivity activity = mActivityWR.get();
        if (activity != null) {//在Activity销毁时，停止下载和关闭对话框 ，避免内存泄漏
            Lifecycle lifecycle = activity.getLifecycle();
            lifecycle.addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    // Removes itself first so the observer runs only once and stops holding the
                    // dialog.
                    lifecycle.removeObserver(this);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        //下载过程中发送进度（Integer）和下载完成的文件路径（String）
        mSubscription = Observable.create((Observable.OnSubscribe<Object>) emitter -> {
            if (url.contains("/")) {//判断url地址是否有效
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                String filePath = CacheUtils.getDownloadDirPath() + File.separator + fileName;
                // A file with the same name is reused as is, with no size or content check, so its
                // path is emitted straight away.
                if(new File(filePath).exists()){//已本地下载过，直接打开
                    if (!emitter.isUnsubscribed()) {
                        emitter.onNext(filePath);
                        emitter.onCompleted();
                    }
                    return;
                }
                try {
                    File apkFile = FileUtil.syncDownloadFile(url, filePath, new FileUtil.DownloadListener() {
                        private int oldProgress = 0;//记录上次进度，如果和本次进度一致，则不做数据更新，避免主线程的负担

                        @Override
                        public void onDownloadProgress(int progress) {
                            // Forwards progress only when it goes up, so the values 5, 5, 6 give
                            // two updates (5 and 6).
                            if (progress > oldProgress) {
                                oldProgress = progress;
                                emitter.onNext(progress);
                            }
                        }
                    });
                    // The path String is emitted last; the subscriber tells it apart from the
                    // Integer progress values by type.
                    if (apkFile.exists()) {
                        emitter.onNext(apkFile.getAbsolutePath());
                        emitter.onCompleted();
                    } else {
                        if (!emitter.isUnsubscribed()) {
                            emitter.onError(new Exception("下载失败"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!emitter.isUnsubscribed()) {
                        emitter.onError(e);
                    }
                }
            } else {
                if (!emitter.isUnsubscribed()) {
                    emitter.onError(new Exception("无效的链接"));
                }
            }
        })
                .onBackpressureBuffer(1000L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    // Runs on the main thread because of observeOn, so updating views here is
                    // allowed.
                    if (object instanceof Integer) {
                        pbDownload.setProgress((int) object);
                    } else if (object instanceof String) {
                        // Dismissing also fires the dismiss listener, which skips an unsubscribe
                        // that has already completed.
                        dialog.dismiss();
                        mApkFile = new File((String) object);
                        installApk();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // Shows the error's message; the download errors created above carry short
                    // user-facing texts.
                    ToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * 版本升级（通用版）
     * @param url 安装包url链接
     */
    private void updateVersion2(String url) {
        // Resets for each new update attempt, so the permission screen can be shown once per
        // attempt.
        hasRequestUnknownAppSources = false;
        FragmentActivity activity = mActivityWR.get();
        if (activity != null) {
            FileDownloader downloader = new FileDownloader(activity);

            Lifecycle lifecycle = activity.getLifecycle();//避免内存泄漏，在activity销毁时，停止下载
            lifecycle.addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    lifecycle.removeObserver(this);
                    // Leaves cleanup of the download to the downloader when the activity is
                    // destroyed, and removes this observer first so it runs once.
                    downloader.onDestroy();
                }
            });

            downloader.download(url, true, "正在下载安装包，请稍后...", true, new FileDownloader.DownloadListener() {
                @Override
                public void onSuccess(LocalFile localFile) {
                    // The path comes from the LocalFile that the downloader reports on success.
                    mApkFile = new File(localFile.getPath());
                    installApk();
                }

                @Override
                public void onFailed(String error) {
                    ToastUtils.showShort(error);
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        }
    }

    /**
     * 安装apk
     */
    private void installApk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0需获取安装权限
            boolean installAllowed = SealsApplication.getInstance().getPackageManager().canRequestPackageInstalls();//app是否具有安装权限
            if (installAllowed) {//已具有安装权限
                installApkSecond();
            } else {//未获取到安装权限则进行申请
                // If the screen was already shown and permission is still missing, nothing
                // happens, and the user must start the update again.
                if (!hasRequestUnknownAppSources) {//是否请求过安装权限
                    FragmentActivity activity = mActivityWR.get();
                    if (activity != null) {
                        // The "package:" URI opens this app's own entry on the settings screen.
                        Uri uri = Uri.parse("package:" + SealsApplication.getInstance().getApplicationContext().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                        // The result returns to the activity, not to this class, so the activity
                        // must forward it to onActivityResult.
                        mActivityWR.get().startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                        hasRequestUnknownAppSources = true;
                    }
                }
            }
        } else {
            installApkSecond();
        }
    }

    /**
     * 安装apk 第二步
     */
    private void installApkSecond() {
        // A missing or zero-length file is skipped silently, with no installer and no message.
        if (mApkFile != null && mApkFile.length() != 0) {
            Context context = SealsApplication.getInstance().getApplicationContext();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(context, "com.nordelin.tjmy", mApkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加可读的权限
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(mApkFile), "application/vnd.android.package-archive");
            }
            // Needed because the installer is started from the application context, not from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 请求结果分发
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 请求的数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored; installApk checks the permission again itself, so one code path
        // covers both allowed and denied results.
        switch (requestCode) {
            case GET_UNKNOWN_APP_SOURCES://未知应用安装权限请求结果
                installApk();
                break;
            default:
                break;
        }
    }
}
