/*
 * Shows the incoming tags as one comma-joined text, splits the edited text back into a list on
 * confirm, and returns it with the categories passed through unchanged.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.bean.callback.CategoryBean;

import java.util.ArrayList;

/**
 * 编辑作品标签：以逗号分隔，确认返回 104（tags、selectedCats）
 */
public class ProjectEditTagsActivity extends BaseActivity {
    public static final int TAGS_EDIT_RESULT_CODE = 104;
    private ArrayList<CategoryBean> mSelectedCats;

    @Override
    public int gerResId() {
        return R.layout.activity_projectedittags;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // Never edited here; returned as given, or as an empty list when the extra is absent.
        mSelectedCats = (ArrayList<CategoryBean>) getIntent().getSerializableExtra("selectedCats");
        ArrayList<String> tags = getIntent().getStringArrayListExtra("tags");
        EditText etTags = findViewById(R.id.et_text);
        // Tags are joined with ASCII commas, so full-width commas typed by the user are normalised
        // on confirm.
        if (tags != null) etTags.setText(TextUtils.join(",", tags));
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_finish).setOnClickListener(v -> {
            ArrayList<String> result = new ArrayList<>();
            // Splits on ASCII or full-width commas, trims, and skips blanks and duplicates: "a，
            // b,,a" gives ["a","b"].
            for (String tag : etTags.getText().toString().split("[,，]")) {
                if (!tag.trim().isEmpty() && !result.contains(tag.trim())) result.add(tag.trim());
            }
            setResult(TAGS_EDIT_RESULT_CODE, new Intent().putStringArrayListExtra("tags", result)
                    .putExtra("selectedCats", mSelectedCats == null ? new ArrayList<>() : mSelectedCats));
            finish();
        });
    }
}
