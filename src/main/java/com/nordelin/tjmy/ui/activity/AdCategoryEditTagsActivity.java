/*
 * Edits a list of tag strings passed in the "tags" extra: the list is shown in a RecyclerView,
 * clicking an item removes that tag, and the adapter's header opens a dialog to add one. Confirm
 * sends the edited list back with result code 0x14D, the code the ad category edit screen checks
 * for; back leaves without setting a result here.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.ui.adapter.ProjectEditSelectedTagsAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.FlowLayoutManager;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;

public class AdCategoryEditTagsActivity extends BaseActivity implements ProjectEditSelectedTagsAdapter.OnItemClickListener {
    /**
     * Matched by AdCategoryEditActivity in onActivityResult to accept the returned tags.
     */
    public static final int AD_CATEGORY_EDIT_TAGS_RESULT_CODE = 0x14D;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The list handed to the adapter, changed by remove and add, and returned on confirm.
     */
    private ArrayList<String> mList = new ArrayList<>();
    private ProjectEditSelectedTagsAdapter mAdapter;

    @Override
    public int gerResId() {
        return R.layout.activity_adcategoryedittags;
    }

    @Override
    public void initFragment() {
        ArrayList<String> tags = getIntent().getStringArrayListExtra("tags");
        if (tags != null) {
            // Copies into this activity's own list, so a missing extra leaves it empty rather than
            // null.
            mList.addAll(tags);
        }

        initSelectedTagsRecyclerview();
    }

    private void initSelectedTagsRecyclerview() {
        // The adapter is created once; a second call only re-attaches it with a fresh layout
        // manager.
        if (mAdapter == null) {
            mAdapter = new ProjectEditSelectedTagsAdapter(mList, "添加标签");
            mAdapter.setOnItemClickListener(this);
        }

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        mRecyclerView.setLayoutManager(flowLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // The whole list goes back under "tags", possibly empty, which the edit screen
                // accepts and uses to clear the tags.
                setResult(AD_CATEGORY_EDIT_TAGS_RESULT_CODE, new Intent().putExtra("tags", mList));
                finish();
                break;
        }
    }

    @Override
    public void onSelectedTagsItemClick(int pos) {
        // pos is used directly as an index into mList; notifyDataSetChanged then redraws the whole
        // list.
        mList.remove(pos);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectedTagsHeaderClick() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_tag_custom, null);
        EditText editText = view.findViewById(R.id.et_tag);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view).setCancelable(true).create();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(editText);
                // Input is trimmed; empty text and exact duplicates are dropped, so adding " a "
                // when "a" exists changes nothing.
                String s = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    if (!mList.contains(s)) {
                        mList.add(s);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // The dialog closes whether or not a tag was added.
                dialog.dismiss();
            }
        });
        // Swaps the window's default background for the transparent color so only the inflated
        // layout shows.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }


}
