/*
 * Stand-in for Tencent X5's QbSdk (com.tencent.smtt, not served). There is no X5 core here: init
 * reports the core done and the X5 view not loaded (so the system WebView is used), and the file
 * reader hands the file to whatever app views its type.
 */
package com.tencent.smtt.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public final class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** false: X5 did not load and the system WebView is used. */
        void onViewInitFinished(boolean isX5Core);
    }

    private QbSdk() {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /**
     * Opens the file in the app that views its type. Returns 0 and reports "opened" when one took
     * it, -1 and "failed" otherwise.
     */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> params, ValueCallback<String> callback) {
        File file = new File(filePath);
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        boolean opened;
        try {
            opened = file.exists();
            if (opened) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            opened = false;
        }
        if (callback != null) {
            callback.onReceiveValue(opened ? "opened" : "failed");
        }
        return opened ? 0 : -1;
    }
}
