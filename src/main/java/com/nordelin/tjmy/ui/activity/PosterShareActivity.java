/*
 * Shows a poster and lets the user share it through the Umeng share SDK or save it to external
 * storage. The poster comes either as encoded image bytes, decoded into mQrBitmap, or as a URL
 * that Glide loads into the view. Every later save or share checks mQrBitmap to choose between
 * those two sources. Sharing sets mSharing, and the SDK callbacks and onResume clear it as they
 * close the screen. Saving writes a timestamped JPEG and broadcasts a media scan for it.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.FileUtil;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 海报分享界面
 */
public class PosterShareActivity extends BaseActivity {
    @BindView(R.id.iv_poster)
    ImageView ivPoster;

    /**
     * The URL from the "url" extra. It is used for display, sharing and download only when no
     * bitmap was decoded.
     */
    private String mUrl;
    /**
     * The decoded poster. When it is non-null, save and share use it instead of mUrl.
     */
    private Bitmap mQrBitmap;
    /**
     * Set in the share SDK's onStart and cleared by every other callback, so onResume can tell
     * that a share was left in progress.
     */
    private boolean mSharing;

    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public int gerResId() {
        return R.layout.activity_postershare;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        mUrl = getIntent().getStringExtra("url");
        byte[] data = getIntent().getByteArrayExtra("bytes");
        // The byte extra wins over the URL. If the bytes fail to decode, nothing is shown, but
        // save and share still fall back to mUrl.
        if (data != null) {
            getQrPoster(data);
        } else if (!TextUtils.isEmpty(mUrl)) {
            GlideUtils.loadImageViewASBitmapNoCache(this, mUrl, ivPoster);
        }
    }

    @Override
    public void onResume() {
        // Coming back here while a share is still marked in progress dismisses the dialog and
        // closes the screen, as if the share had finished.
        if (mSharing) {
            ToolUtils.cancelDialog2();
            mSharing = false;
            finish();
        }
        super.onResume();
    }

    @OnClick({R.id.tv_wechat, R.id.tv_qq, R.id.tv_weibo, R.id.tv_save, R.id.tv_cancel, R.id.mask,
            R.id.tv_wechat_circle, R.id.tv_qq_zone, R.id.iv_poster, R.id.ll_share_panel})
    public void onClick(View view) {
        // Returns early when ToolUtils.isInvalidClick rejects the tap, in addition to the
        // debouncing done by the binding.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            // iv_poster and ll_share_panel are bound as well but have no case, so tapping them
            // does nothing.
            case R.id.mask:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_wechat_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_qq_zone:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.tv_weibo:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_save:
                // Without a decoded bitmap the poster is downloaded from mUrl, which needs
                // network. With one, the bitmap is written on the main thread and the dialog is
                // dismissed either way.
                if (mQrBitmap == null) {
                    if (ToolUtils.isOpenNetwork(this))
                        saveImageFromUrl();
                    else
                        showMsg("网络连接超时");
                } else {
                    ToolUtils.showLoadingCanCancel(this);
                    if (saveImage(mQrBitmap)) {
                        ToolUtils.cancelDialog2();
                        showMsg("保存成功");
                        finish();
                    } else {
                        ToolUtils.cancelDialog2();
                        showMsg("保存图片失败");
                    }
                }
                break;
        }
    }

    /**
     * BitmapFactory returns null for bytes it cannot decode; the view is then left unchanged and
     * mQrBitmap stays null.
     */
    private void getQrPoster(byte[] result) {
        if (result == null) return;
        mQrBitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
        if (mQrBitmap != null) {
            ivPoster.setImageBitmap(mQrBitmap);     //想要显示的图片
        }
    }

    /**
     * Success and cancel close the screen. An error keeps the screen open and toasts the
     * throwable's message.
     */
    private void share(SHARE_MEDIA platform) {
        if (platform != null) {
            new ShareAction(this)
                    .setPlatform(platform)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            ToolUtils.showLoadingCanCancel(PosterShareActivity.this);
                            mSharing = true;
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToolUtils.cancelDialog2();
                            mSharing = false;
                            finish();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToolUtils.cancelDialog2();
                            mSharing = false;
                            if (throwable != null) {
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToolUtils.cancelDialog2();
                            mSharing = false;
                            finish();
                        }
                    })
                    .withMedia(mQrBitmap == null ? new UMImage(this, mUrl) : new UMImage(this, mQrBitmap))
                    .share();
        }
    }

    /**
     * Returns whether the JPEG compression at quality 100 succeeded; an IOException gives false.
     * The stream is closed even if flush throws, and the scan broadcast goes out only after a
     * successful write.
     */
    private boolean saveImage(Bitmap bm) {
        File saveFile = getSaveFile();
        boolean ret = false;
        try {
            FileOutputStream os = new FileOutputStream(saveFile);
            ret = bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
            try {
                os.flush();
            } finally {
                os.close();
            }
            if (ret) {
                Uri uri = Uri.fromFile(saveFile);
                SealsApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Glide's get() blocks, so the download and copy run on an IO thread. The result is handled on
     * the main thread: success scans the file and closes the screen, and failure shows the error
     * message.
     */
    private void saveImageFromUrl() {
        ToolUtils.showLoadingCanCancel(this);
        mSubscriptions.add(Observable.create(subscriber -> {
            try {
                // Integer.MIN_VALUE for both sizes asks Glide for the original dimensions.
                File file = Glide.with(this).load(mUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                File saveFile = getSaveFile();
                FileUtil.copy(file, saveFile);
                subscriber.onNext(Uri.fromFile(saveFile));
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    if (object instanceof Uri) {
                        SealsApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, (Uri) object));
                    }
                    ToolUtils.cancelDialog2();
                    showMsg("保存成功");
                    finish();
                }, error -> {
                    ToolUtils.cancelDialog2();
                    showMsg(error.getMessage());
                    error.printStackTrace();
                }));
    }

    /**
     * Builds <external storage>/NordelinFactory/Share/shareImage_<millis>.jpg and creates the
     * folders when they are absent. For example, millis 12345 gives shareImage_12345.jpg. A file
     * already at that path is deleted first.
     */
    private File getSaveFile() {
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "NordelinFactory" + File.separator + "Share" + File.separator);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String photoName = String.format(Locale.CHINA, "shareImage_%d.jpg", System.currentTimeMillis());
        File saveFile = new File(dir, photoName);
        if (saveFile.exists()) {
            saveFile.delete();
        }
        return saveFile;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a running download, so its callbacks do not act on a finished
        // activity.
        if (mSubscriptions.hasSubscriptions()) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
        // The isRecycled check avoids recycling the bitmap twice.
        if (mQrBitmap != null && !mQrBitmap.isRecycled()) {
            mQrBitmap.recycle();
        }
        mQrBitmap = null;
        super.onDestroy();
    }
}
