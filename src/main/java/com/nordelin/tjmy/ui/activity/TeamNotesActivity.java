/*
 * Edits the note for one user. The uid and the current note come from the intent under "uid" and
 * "note". Finish saves the text through the presenter, and saveNotesRet returns the saved text to
 * the caller under "note" with TEAM_NOTES_RESULT_CODE.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.mvp.contract.TeamNotesContract;
import com.nordelin.tjmy.mvp.presenter.TeamNotesPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class TeamNotesActivity extends BaseActivity<TeamNotesContract.Presenter> implements TeamNotesContract.View {
    public static final int TEAM_NOTES_RESULT_CODE = 6341;
    @BindView(R.id.et_text)
    EditText etText;

    private long mUid;
    private String mNotes;

    @Override
    public int gerResId() {
        return R.layout.activity_projectnotes;
    }

    @Override
    public void initFragment() {
        // -1 marks a missing uid, and the finish handler refuses to save with it.
        mUid = getIntent().getLongExtra("uid", -1);
        mNotes = getIntent().getStringExtra("note");
        // A null note leaves the field as the layout defines it.
        if (mNotes!=null) {
            etText.setText(mNotes);
        }
    }

    @Override
    public TeamNotesContract.Presenter setPresenter() {
        return new TeamNotesPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back: {
                // Hides the keyboard before leaving the screen.
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
            }
            break;
            case R.id.tv_finish: {
                if (mUid == -1) {
                    showMsg("无效的uid");
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                ToolUtils.showLoadingCanCancel(this);
                // Stored before the request so saveNotesRet returns exactly the text that was
                // sent. Surrounding whitespace is trimmed, and an empty note is still saved.
                mNotes = etText.getText().toString().trim();
                presenter.saveNotes(mUid, mNotes);
            }
            break;
        }
    }

    @Override
    public void saveNotesRet() {
        // Sets the result before finish so the caller gets the new note in onActivityResult.
        setResult(TEAM_NOTES_RESULT_CODE, new Intent().putExtra("note",mNotes));
        showMsg("保存成功");
        finish();
    }
}
