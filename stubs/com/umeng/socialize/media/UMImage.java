/*
 * Stand-in for Umeng share's UMImage (com.umeng.socialize, not served): an image given by URL,
 * bitmap, file or resource.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends UMMedia {

    private Bitmap bitmap;
    private File file;
    private int resId;

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        this.bitmap = bitmap;
    }

    public UMImage(Context context, File file) {
        super(file.getAbsolutePath());
        this.file = file;
    }

    public UMImage(Context context, int resId) {
        super(null);
        this.resId = resId;
    }
}
