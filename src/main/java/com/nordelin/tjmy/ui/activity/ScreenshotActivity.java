/*
 * Saves an image of the screen that opened this one and closes at once. capture draws that
 * activity's decor view into a bitmap and writes it as a JPEG in the cache directory. initFragment
 * returns the path with RESULT_CODE_SCREENSHOT, or RESULT_CANCELED when there is none. When
 * "share" is true, it also starts RecordShareActivity with the image.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 截取打开本界面的那个界面（当前全景视角）保存为图片，以结果码 RESULT_CODE_SCREENSHOT 返回文件路径 "path"；
 * 截图失败时返回 RESULT_CANCELED；"share" 为 true 时（分享面板的“录屏分享”）截图交给 RecordShareActivity 分享
 */
public class ScreenshotActivity extends BaseActivity {
    /**
     * Result code that carries the "path" extra.
     */
    public static final int RESULT_CODE_SCREENSHOT = 222;

    @Override
    public int gerResId() {
        return R.layout.activity_screenshot;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // Runs during setup, so the screen below is still laid out while it is drawn.
        String path = capture();
        if (path != null) {
            setResult(RESULT_CODE_SCREENSHOT, new Intent().putExtra("path", path));
            // The share screen is started before finish, so it opens on top of the caller.
            if (getIntent().getBooleanExtra("share", false))
                startActivity(new Intent(this, RecordShareActivity.class).putExtra("type", RecordShareActivity.TYPE_SCREENSHOT).putExtra("path", path));
        } else {
            setResult(RESULT_CANCELED);
        }
        // Finishes in every case, so this screen is never left open.
        finish();
    }

    /**
     * 取本界面之下的界面，把它的窗口内容画到位图并存入缓存目录
     */
    private String capture() {
        List<Activity> activities = ActivityUtils.getActivityList();
        Activity caller = null;
        // Walks from the end of the list and takes the first activity that is not this one.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i) != this) {
                caller = activities.get(i);
                break;
            }
        }
        if (caller == null) return null;
        View decorView = caller.getWindow().getDecorView();
        int width = decorView.getWidth();
        int height = decorView.getHeight();
        // A window that has not been laid out has zero size, and createBitmap would throw on it.
        if (width <= 0 || height <= 0) return null;
        // ARGB_8888 uses 4 bytes per pixel, so 1080×1920 needs about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        // The millisecond timestamp keeps captures from writing to the same file name.
        File file = new File(getCacheDir(), "screenshot_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 80 of 100 trades some detail for smaller files.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return null;
        } finally {
            // Runs after compress on both success and failure, freeing the pixels once they are
            // written or abandoned.
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
