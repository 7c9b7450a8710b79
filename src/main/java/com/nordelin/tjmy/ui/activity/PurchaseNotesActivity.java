/*
 * Edits the purchase notes text and hands it back. The "notes" extra, when present, pre-fills the
 * field. Confirm returns the trimmed text under the same key with PURCHASE_NOTES_RESULT_CODE,
 * while back leaves the result unset.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

/**
 * 编辑购买须知：传入 "notes"，保存后以 PURCHASE_NOTES_RESULT_CODE 带回 "notes"
 */
public class PurchaseNotesActivity extends BaseActivity {
    public static final int PURCHASE_NOTES_RESULT_CODE = 4532;
    private EditText etNotes;

    @Override
    public int gerResId() {
        return R.layout.activity_purchasenotes;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        etNotes = findViewById(R.id.et_notes);
        String notes = getIntent().getStringExtra("notes");
        // With no "notes" extra the field keeps the layout's initial content.
        if (notes != null) etNotes.setText(notes);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String text = etNotes.getText().toString().trim();
            // Text made only of spaces trims to empty, so it counts as missing.
            if (text.isEmpty()) {
                showMsg("请填写购买须知");
                return;
            }
            // The trimmed text goes back, so "  abc  " returns as "abc".
            setResult(PURCHASE_NOTES_RESULT_CODE, new Intent().putExtra("notes", text));
            finish();
        });
    }
}
