/*
 * Stand-in for Banner 1.4's ImageLoader (com.youth.banner, not served): the app's loader puts one
 * image (an URL, file or resource, as given to Banner.setImages) into an ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
