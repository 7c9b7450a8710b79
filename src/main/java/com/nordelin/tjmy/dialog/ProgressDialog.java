/*
 * A Dialog without a title whose content is built in code: a message line, a horizontal
 * ProgressBar with a maximum of 100, and a right-aligned percent label. setProgress keeps the bar
 * and the label in step. The constructor calls it with 0, so the label reads 0% before the first
 * update.
 */
package com.nordelin.tjmy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * 带进度条的对话框：显示提示文字和 0~100 的进度
 */
public class ProgressDialog extends Dialog {
    private final TextView mMessageView;
    private final ProgressBar mProgressBar;
    private final TextView mPercentView;

    public ProgressDialog(Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.BLACK);
        layout.addView(mMessageView);
        // The horizontal style attribute gives a determinate bar; without it the ProgressBar would
        // show a spinner.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        layout.addView(mProgressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mPercentView = new TextView(context);
        mPercentView.setTextColor(Color.DKGRAY);
        mPercentView.setGravity(Gravity.END);
        layout.addView(mPercentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        setProgress(0);
    }

    public void setMessage(CharSequence message) {
        mMessageView.setText(message);
    }

    public void setProgress(int progress) {
        // The label prints the raw value, while the bar keeps its position within 0..100. For
        // example, 150 shows a full bar and "150%".
        mProgressBar.setProgress(progress);
        // %% prints a literal percent sign, so 42 becomes "42%".
        mPercentView.setText(String.format(Locale.CHINA, "%d%%", progress));
    }
}
