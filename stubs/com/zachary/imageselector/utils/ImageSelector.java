/*
 * Stand-in for ImageSelector (com.zachary.imageselector, not served): opens SelectorActivity, which
 * lists the pictures (or videos) on external storage and returns the chosen paths under
 * SELECT_RESULT ("select_result").
 */
package com.zachary.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zachary.imageselector.SelectorActivity;

public final class ImageSelector {

    /** The result extra: an ArrayList<String> of file paths. */
    public static final String SELECT_RESULT = "select_result";

    private ImageSelector() {
    }

    public static Builder builder() {
        return new Builder(false);
    }

    public static Builder videoBuilder() {
        return new Builder(true);
    }

    /** Nothing to warm up: the picker lists the files when it opens. */
    public static void preload(Context context) {
    }

    public static final class Builder {
        private final boolean video;
        private boolean useCamera;
        private boolean single;
        private boolean canPreview = true;
        private int maxSelectCount;

        private Builder(boolean video) {
            this.video = video;
        }

        public Builder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /** 0 for no limit. */
        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, SelectorActivity.class)
                    .putExtra(SelectorActivity.EXTRA_VIDEO, video)
                    .putExtra(SelectorActivity.EXTRA_CAMERA, useCamera && !video)
                    .putExtra(SelectorActivity.EXTRA_SINGLE, single)
                    .putExtra(SelectorActivity.EXTRA_PREVIEW, canPreview)
                    .putExtra(SelectorActivity.EXTRA_MAX, maxSelectCount), requestCode);
        }
    }
}
