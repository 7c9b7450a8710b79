/*
 * Rx subscriber that sits between an old-backend request and a SealsListener. onStart may put up a
 * cancelable progress dialog. onNext, onError and onCompleted each dismiss it first; onNext and
 * onError then pass the value on, and onError also logs the error and shows a short network-error
 * toast.
 */
package com.nordelin.tjmy.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import rx.Subscriber;

/**
 * 旧后台请求的订阅者：msg 不为空时显示带该文字的进度框，网络异常时提示，再把数据交给 listener。
 */
public class SealsSubscriber<T> extends Subscriber<T> {
    private SealsListener<T> listener;
    private Context context;
    private String progressMsg;
    private ProgressDialog progressDialog;

    public SealsSubscriber(SealsListener<T> listener, Context context, String progressMsg) {
        this.listener = listener;
        this.context = context;
        this.progressMsg = progressMsg;
    }

    @Override
    public void onStart() {
        super.onStart();
        // An application context, a finishing Activity or an empty message means no dialog is
        // shown, and the later dismiss calls then do nothing.
        if (!TextUtils.isEmpty(progressMsg) && context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(progressMsg);
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(dialog -> {
                // Cancelling the dialog unsubscribes from the request; the check avoids a second
                // unsubscribe.
                if (!isUnsubscribed())
                    unsubscribe();
            });
            progressDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        e.printStackTrace();
        if (context != null)
            Toast.makeText(context.getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        if (listener != null)
            listener.onError(e);
    }

    @Override
    public void onNext(T t) {
        dismissProgress();
        if (listener != null)
            listener.onNext(t);
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Nulled so that onNext followed by onCompleted dismisses the dialog only once.
        progressDialog = null;
    }
}
