/*
 * Generic single-field text editor opened for a result: start packs a title, hint and initial text
 * into the intent, initFragment shows them, and confirm returns the edited text to the caller.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class TextInputActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_text)
    EditText etText;
    /**
     * Result code set only on confirm; back leaves the default cancel result.
     */
    public static final int TEXT_INPUT_RESULT_CODE = 0x121c;

    public static void start(Activity activity, int requestCode, String title, String hint, String content) {
        activity.startActivityForResult(new Intent(activity, TextInputActivity.class)
                .putExtra("title", title).putExtra("hint", hint).putExtra("text", content), requestCode);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_textinput;
    }

    @Override
    public void initFragment() {
        String title = getIntent().getStringExtra("title");
        String hint = getIntent().getStringExtra("hint");
        String text = getIntent().getStringExtra("text");
        // Missing extras show as empty text instead of null.
        tvTitle.setText(title == null ? "" : title);
        tvHint.setText(hint == null ? "" : hint);
        etText.setText(text == null ? "" : text);
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter: this screen makes no requests.
        return null;
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                // The soft keyboard is hidden before leaving in both branches.
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;
            case R.id.tv_confirm:
                KeyboardUtils.hideSoftInput(this);
                // The reply carries the trimmed text under "text", the same key used for the
                // initial value. For example, "  abc " comes back as "abc", and blank input comes
                // back as an empty string.
                setResult(TEXT_INPUT_RESULT_CODE, new Intent().putExtra("text", etText.getText().toString().trim()));
                finish();
                break;
        }
    }
}
