/*
 * RxJava subscriber that wraps a listener. onStart may open a cancelable progress dialog, and
 * every next or terminal event closes it. Errors and failed envelopes are toasted, and the
 * listener then receives the same value or error.
 */
package com.nordelin.tjmy.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import rx.Subscriber;

/**
 * 新后台请求的订阅者：可选显示进度框，code 不为 0 时提示 msg，网络异常时提示，再把结果交给 listener。
 */
public class NordelinSubscriber<T> extends Subscriber<T> {
    private NordelinNetListener<T> listener;
    private Context context;
    private boolean showProgress;
    private ProgressDialog progressDialog;

    public NordelinSubscriber(NordelinNetListener<T> listener, Context context) {
        this(listener, context, false);
    }

    public NordelinSubscriber(NordelinNetListener<T> listener, Context context, boolean showProgress) {
        this.listener = listener;
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shown only for an Activity that is not finishing, since a dialog needs a live window;
        // other contexts get no dialog.
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
            // 取消进度框即取消本次请求
            progressDialog.setOnCancelListener(dialog -> {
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
        toast("网络异常，请稍后重试");
        if (listener != null)
            listener.onError(e);
    }

    @Override
    public void onNext(T t) {
        dismissProgress();
        if (t instanceof BaseNordelinResponse) {
            BaseNordelinResponse response = (BaseNordelinResponse) t;
            // A reply with code 3 and a non-empty msg is toasted but still passed on, so listeners
            // must check isSuccess themselves; non-envelope types skip this check.
            if (response.code != 0 && response.msg != null && response.msg.length() > 0)
                toast(response.msg);
        }
        if (listener != null)
            listener.onNext(t);
    }

    private void toast(String msg) {
        if (context != null)
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Reset to null, so the second call from onCompleted after onNext does nothing.
        progressDialog = null;
    }
}
