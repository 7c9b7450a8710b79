/*
 * Reply form for one comment. The target comment and user come from intent extras, and the user's
 * name is shown and put into the input hint. A non-empty trimmed reply is sent through the
 * presenter with the logged-in user's uid. On success the screen sets
 * COMMENT_FAST_REPLY_RESULT_CODE and closes, letting the opener know a reply was posted.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.SubCommentBean;
import com.nordelin.tjmy.mvp.contract.CommentFastReplyContract;
import com.nordelin.tjmy.mvp.presenter.CommentFastReplyPresenter;

import java.util.Locale;

/**
 * @class describe 评论快速回复页
 */
public class CommentFastReplyActivity extends BaseActivity<CommentFastReplyContract.Presenter>
        implements CommentFastReplyContract.View {
    /**
     * Returned through setResult only after a successful reply.
     */
    public static final int COMMENT_FAST_REPLY_RESULT_CODE = 101;
    private long mModelUid, mToUid, mCommentPid, mCommentId;
    private String mToName;

    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.et_reply)
    EditText etReply;

    @Override
    public int gerResId() {
        return R.layout.activity_commentfastreply;
    }

    @Override
    public void initFragment() {
        Intent intent = getIntent();
        // Missing long extras default to 0, and a missing toName leaves null, which the hint
        // format shows as the text "null".
        mModelUid = intent.getLongExtra("modelUid", 0);
        mToUid = intent.getLongExtra("toUid", 0);
        mCommentPid = intent.getLongExtra("commentPid", 0);
        mCommentId = intent.getLongExtra("commentId", 0);
        mToName = intent.getStringExtra("toName");

        tvUserName.setText(mToName);
        etReply.setHint(String.format(Locale.CHINA, "回复@%s", mToName));
    }

    @Override
    public CommentFastReplyContract.Presenter setPresenter() {
        return new CommentFastReplyPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                String reply = etReply.getText().toString().trim();
                if (TextUtils.isEmpty(reply)) {
                    showMsg("请输入回复内容");
                } else {
                    // Arguments go in the order the presenter takes them: the current user's uid,
                    // mModelUid, mCommentId, mToUid, the text, then mCommentPid.
                    presenter.submitSubComment(NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                            mModelUid, mCommentId, mToUid, reply, mCommentPid);
                }
                break;
        }
    }

    @Override
    public void submitSubCommentRet(SubCommentBean returnReply) {
        showMsg("回复成功");

        // The result code is set before finish so the opening screen receives it.
        this.setResult(COMMENT_FAST_REPLY_RESULT_CODE);
        finish();
    }
}
