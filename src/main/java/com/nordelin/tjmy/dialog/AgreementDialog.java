/*
 * Builds a modal dialog that shows a title, loads a web page and reports the user's choice through
 * OnUserClickListener. The Builder collects the title, URL and listener, and build() passes itself
 * to the private constructor, which inflates the layout and wires the buttons at once. Both
 * buttons dismiss first and then call the listener, so the callback runs while the dialog is
 * closing.
 */
package com.nordelin.tjmy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.webkit.WebView;
import android.widget.TextView;

import com.nordelin.tjmy.R;

/**
 * 隐私政策、用户协议对话框：展示协议网页，用户只能选择同意或不同意
 */
public class AgreementDialog extends Dialog {

    public interface OnUserClickListener {
        void onAgree();

        void onRefuse();
    }

    private AgreementDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_agreement);
        // 必须做出选择，不可取消
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView tvTitle = findViewById(R.id.tv_title);
        WebView webView = findViewById(R.id.web_view);
        TextView tvAgree = findViewById(R.id.tv_agree);
        TextView tvRefuse = findViewById(R.id.tv_refuse);

        tvTitle.setText(builder.title);
        // A null URL leaves the web view blank.
        if (builder.url != null) {
            webView.loadUrl(builder.url);
        }
        tvAgree.setOnClickListener(v -> {
            dismiss();
            // The listener is optional. If none is set, either button only closes the dialog and
            // the choice is not reported.
            if (builder.listener != null) builder.listener.onAgree();
        });
        tvRefuse.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) builder.listener.onRefuse();
        });
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String url;
        private OnUserClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setUserClickListener(OnUserClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AgreementDialog build() {
            return new AgreementDialog(context, this);
        }
    }
}
