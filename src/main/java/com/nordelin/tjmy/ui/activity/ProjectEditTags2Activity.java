/*
 * Edits the tags of the model whose uid comes in the intent. initFragment loads the tags into
 * mList, which the adapter shows; tapping a tag removes it and tapping the header adds one through
 * a dialog. save joins the list and posts it, then finishes with RESULT_OK once the server returns
 * code 0. The forBoss extra picks the boss or regular endpoint for both loading and saving, and
 * mTagsLoaded keeps save blocked until a load has succeeded.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.ui.adapter.ProjectEditSelectedTagsAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 编辑作品标签（微信小店作品）：读取作品标签，增删后保存，返回 RESULT_OK
 */
public class ProjectEditTags2Activity extends BaseActivity implements ProjectEditSelectedTagsAdapter.OnItemClickListener {
    /**
     * Given to the adapter at construction; each change here is followed by notifyDataSetChanged.
     */
    private final ArrayList<String> mList = new ArrayList<>();
    private ProjectEditSelectedTagsAdapter mAdapter;
    /**
     * 0 when the extra is missing.
     */
    private long mModelUid;
    private boolean mForBoss;
    /**
     * True only after a load answered with code 0; otherwise save would send a list that was never
     * loaded.
     */
    private boolean mTagsLoaded;

    @Override
    public int gerResId() {
        return R.layout.activity_projectedittags2;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        mModelUid = getIntent().getLongExtra("modelUid", 0);
        mForBoss = getIntent().getBooleanExtra("forBoss", false);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        mAdapter = new ProjectEditSelectedTagsAdapter(mList, "添加标签");
        mAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_finish).setOnClickListener(v -> save());
        // Without network nothing loads, so mTagsLoaded stays false and save does nothing for this
        // screen.
        if (ToolUtils.checkNetwork(this)) {
            (mForBoss ? BaseClient.getNordelinApi().getModelTagsForBoss(mModelUid) : BaseClient.getNordelinApi().getModelTags(mModelUid))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
                        @Override
                        public void onNext(BaseNordelinResponse<List<String>> response) {
                            mList.clear();
                            // Data is kept even with a non-zero code, but then mTagsLoaded stays
                            // false.
                            if (response.data != null) mList.addAll(response.data);
                            mTagsLoaded = response.code == 0;
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }, this));
        }
    }

    private void save() {
        // Checks run in order: loaded, isInvalidClick, network; any failure returns silently.
        if (!mTagsLoaded || ToolUtils.isInvalidClick() || !ToolUtils.checkNetwork(this)) return;
        StringBuilder tags = new StringBuilder();
        // Each tag gets a trailing comma: ["a","b"] gives "a,b,", and an empty list gives an empty
        // string.
        for (String tag : mList) tags.append(tag).append(",");
        ToolUtils.showLoadingCanCancel(this);
        (mForBoss ? BaseClient.getNordelinApi().saveTagsForBoss(mModelUid, tags.toString()) : BaseClient.getNordelinApi().saveTags(mModelUid, tags.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        // On a non-zero code the dialog is closed but the screen stays open with
                        // its edits.
                        if (response.code != 0) return;
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, this));
    }

    @Override
    public void onSelectedTagsItemClick(int pos) {
        // pos comes from the adapter and indexes mList directly.
        mList.remove(pos);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectedTagsHeaderClick() {
        EditText editText = new EditText(this);
        editText.setHint("输入标签");
        new AlertDialog.Builder(this).setTitle("添加标签").setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String s = editText.getText().toString().trim();
                    // Input is trimmed; empty text and exact duplicates are dropped, so " tag "
                    // after "tag" adds nothing, while "Tag" is added.
                    if (!s.isEmpty() && !mList.contains(s)) {
                        mList.add(s);
                        mAdapter.notifyDataSetChanged();
                    }
                }).show();
    }
}
