/*
 * Shows one picture and lets the user share it through the Umeng share library, save it to
 * external storage, or copy a link. The picture comes from either a "bytes" extra or a "url"
 * extra. Bytes are decoded into mBitmap, while a URL is only drawn into the view, so mBitmap stays
 * null and sharing and saving fall back to mUrl. mSharing is set while a share is running, so
 * onResume can close the screen when the user comes back from the share target. onDestroy releases
 * the pending download subscription and the decoded bitmap.
 */
package com.nordelin.tjmy.ui.activity;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class PictureShareActivity extends BaseActivity{
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_copy_link)
    TextView tvCopyLink;
    /**
     * This is set only from the "bytes" extra. When it is null, share and save work from mUrl
     * instead.
     */
    private Bitmap mBitmap;
    /**
     * Holds the background download started by saveImageFromUrl, so onDestroy can cancel it.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private String mUrl;
    /**
     * This is true from the share callback's onStart until a result, error or cancel arrives.
     * onResume uses it to notice a return from the share target that had no callback.
     */
    private boolean mSharing;
    /**
     * When this is null the copy-link button is hidden. An empty string still shows the button.
     */
    private String mCopyLink;

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, PictureShareActivity.class)
                .putExtra("url", url));
    }
    /**
     * The image bytes travel inside the Intent.
     */
    public static void start(Context context, byte[] bytes) {
        context.startActivity(new Intent(context, PictureShareActivity.class)
                .putExtra("bytes", bytes));
    }
    /**
     * This is the only start variant that supplies a copy link.
     */
    public static void start(Context context, byte[] bytes, String copyLink) {
        context.startActivity(new Intent(context, PictureShareActivity.class)
                .putExtra("bytes", bytes)
                .putExtra("copyLink",copyLink));
    }



    @Override
    public void initFragment() {
        mUrl = getIntent().getStringExtra("url");
        byte[] bytes = getIntent().getByteArrayExtra("bytes");
        // If both extras are present, the bytes win and the URL is used only for sharing or saving
        // when decoding fails.
        if (bytes != null) {
            getBitmap(bytes);
        } else if (!TextUtils.isEmpty(mUrl)) {
            GlideUtils.loadImageViewASBitmapNoCache(this, mUrl, ivImage);
        }
        mCopyLink = getIntent().getStringExtra("copyLink");

        // Only null hides the button.
        tvCopyLink.setVisibility(mCopyLink ==null?View.GONE:View.VISIBLE);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_pictureshare;
    }

    @Override
    public BasePresenter setPresenter() {
        // This screen has no presenter.
        return null;
    }

    @OnClick({R.id.mask, R.id.tv_wechat, R.id.tv_qq, R.id.tv_wechat_circle, R.id.tv_qq_zone, R.id.tv_weibo, 
            R.id.tv_save, R.id.tv_cancel, R.id.tv_copy_link, 2131231303, 2131231738})
    public void onClick(View view) {
        // Returns early when ToolUtils.isInvalidClick says the click should be ignored.
        if (ToolUtils.isInvalidClick())return;
        switch (view.getId()) {
            case R.id.mask:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_wechat_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qq_zone:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.tv_weibo:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_save:
                // With no decoded bitmap the image must be downloaded again from mUrl, so the
                // network is checked first and a timeout message is shown when it is off.
                if (mBitmap == null) {
                    if (ToolUtils.isOpenNetwork(this))
                        saveImageFromUrl();
                    else
                        showMsg("网络连接超时");
                } else {
                    // The decoded bitmap is written on the main thread, and the loading dialog is
                    // shown and dismissed around that write. The screen closes only on success.
                    ToolUtils.showLoadingCanCancel(this);
                    if (saveImage(mBitmap)) {
                        ToolUtils.cancelDialog2();
                        showMsg("保存成功");
                        finish();
                    } else {
                        ToolUtils.cancelDialog2();
                        showMsg("保存图片失败");
                    }
                }
                break;
            case R.id.tv_copy_link:
                // The link is copied and the screen closes right after.
                ToolUtils.copy(this ,mCopyLink);
                showMsg("复制成功");
                finish();
                break;
        }
    }

    private void getBitmap(byte[] bytes) {
        if (bytes == null) return;
        // decodeByteArray returns null for data it cannot decode. The view then keeps its layout
        // image and mBitmap stays null.
        mBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (mBitmap != null) {
            ivImage.setImageBitmap(mBitmap);
        }
    }

    private void share(SHARE_MEDIA shareMedia) {
        if (shareMedia != null) {
            // The media is the decoded bitmap when there is one, otherwise an image built from
            // mUrl.
            new ShareAction(this).setPlatform(shareMedia)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            ToolUtils.showLoadingCanCancel(PictureShareActivity.this);
                            mSharing = true;
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToolUtils.cancelDialog2();
                            mSharing = false;
                            // Success and cancel both close the screen. An error keeps it open
                            // after showing the message, so the user can try another target.
                            finish();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToolUtils.cancelDialog2();
                            mSharing = false;
                            if (throwable != null)
                                ToastUtils.showShort(throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToolUtils.cancelDialog2();
                            mSharing = false;
                            finish();
                        }
                    }).withMedia(mBitmap == null ? new UMImage(this, mUrl) :new UMImage(this, mBitmap))
                    .share();
        }
    }

    private boolean saveImage(Bitmap bitmap) {
        File file = getSaveFile();

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Writes JPEG at quality 100. compress returns false when the bitmap could not be
            // written, which makes this method return false.
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            try {
                // flush sits inside a try so that close in finally runs even when flush throws.
                fos.flush();
            } finally {
                fos.close();
            }
            if (isSuccess) {
                Uri uri = Uri.fromFile(file);
                // The media-scan broadcast asks the system to index the new file so it shows up in
                // gallery apps.
                SealsApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void saveImageFromUrl() {
        ToolUtils.showLoadingCanCancel(this);
        // The work runs on an io thread because Glide's get() blocks until the download finishes.
        // Results are delivered on the main thread, where the dialog and the screen are handled.
        mSubscriptions.add(Observable.<Uri>create(subscriber -> {
            try {
                // downloadOnly with SIZE_ORIGINAL gives the downloaded source file without
                // resizing. FileUtil.copy then copies it from Glide's storage into the share
                // folder.
                File file = Glide.with(PictureShareActivity.this)
                        .load(mUrl)
                        .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL)
                        .get();
                File targetFile = getSaveFile();
                FileUtil.copy(file, targetFile);
                // Emits a single Uri with no onCompleted, so only the onNext handler runs on
                // success.
                subscriber.onNext(Uri.fromFile(targetFile));
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Every item this Observable emits is a Uri, so the check always passes here.
                    if (o instanceof Uri)
                        SealsApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, (Uri) o));
                    ToolUtils.cancelDialog2();

                    showMsg("保存成功");
                    finish();
                }, throwable -> {
                    // Any failure in the download or the copy ends up here. The exception's
                    // message is shown as the toast text.
                    ToolUtils.cancelDialog2();
                    showMsg(throwable.getMessage());
                    throwable.printStackTrace();
                }));
    }

    private File getSaveFile() {
        String dirName = "NordelinFactory";
        String prefix = "Share";
        // Saves under <external storage>/NordelinFactory/Share/, which is created when absent.
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + dirName + File.separator + prefix + File.separator);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The name comes from the current time in milliseconds, as shareImage_<millis>.jpg. Two
        // saves in the same millisecond get the same name.
        String filename = String.format(Locale.CHINA, "shareImage_%d.jpg", System.currentTimeMillis());
        File file = new File(dir, filename);
        // An existing file with that name is deleted so the new image replaces it.
        if (file.exists()) {
            file.delete();
        }

        return file;
    }

    @Override
    public void onResume() {
        // Coming back from the share target while still flagged means no callback ended the share,
        // so the dialog is dismissed and the screen closes as it would after a result.
        if (mSharing) {
            ToolUtils.cancelDialog2();
            mSharing = false;
            finish();
        }
        super.onResume();
    }

    @Override protected void onDestroy() {
        // Cancels a download still in progress, so its handlers do not run against a destroyed
        // activity.
        if (mSubscriptions.hasSubscriptions()) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
        // The isRecycled check avoids recycling the bitmap twice. recycle frees its pixel memory
        // right away instead of waiting for garbage collection.
        if (mBitmap != null && !mBitmap.isRecycled())
            mBitmap.recycle();
        mBitmap = null;
        super.onDestroy();
    }
}
