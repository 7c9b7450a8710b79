/*
 * Edits one text value of the user's profile, either a nickname or a space introduction, chosen by
 * the "type" extra and prefilled from the "text" extra. Pressing finish trims the input and sends
 * it through presenter.updatePersonalInfo. After the presenter calls setUpdatePersonalInfoRet, the
 * screen returns the text and type to its caller under its own result code and closes.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.mvp.contract.EditPersonalInfoContract;
import com.nordelin.tjmy.mvp.presenter.EditPersonalInfoPresenter;
import com.blankj.utilcode.util.KeyboardUtils;

public class PersonalInfoInputActivity extends BaseActivity<EditPersonalInfoContract.Presenter> implements EditPersonalInfoContract.View {
    /**
     * Used as the result code instead of RESULT_OK, so callers must compare against this value.
     */
    public static final int PERSONAL_INFO_INPUT_RESULT_CODE = 4532;
    /**
     * Valid values of the "type" extra. Anything else leaves the layout's default title and hint,
     * and makes finish do nothing.
     */
    public static final int TYPE_NAME = 0;
    public static final int TYPE_INTRODUCE = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_text)
    EditText etText;
    /**
     * -1 matches neither type. It stays -1 when the extra is missing.
     */
    private int mType = -1;
    /**
     * The trimmed text last submitted. It is reused in the result Intent after the presenter
     * reports success.
     */
    private String mText;

    @Override
    public void initFragment() {
        mType = getIntent().getIntExtra("type",mType);
        switch (mType) {
            case TYPE_NAME:
                tvTitle.setText("设置昵称");
                tvHint.setText("请输入您的昵称");
                break;
            case TYPE_INTRODUCE:
                tvTitle.setText("我的空间简介");
                tvHint.setText("请填写您的空间简介");
                // The introduction gets an editor at least four lines tall.
                etText.setMinLines(4);
                break;
        }

        // A missing "text" extra passes null, which TextView shows as empty text.
        etText.setText(getIntent().getStringExtra("text"));
    }

    @Override
    public int gerResId() {
        return R.layout.activity_personalinfoinput;
    }

    @Override
    public EditPersonalInfoContract.Presenter setPresenter() {
        return new EditPersonalInfoPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;
            case R.id.tv_finish:
                switch (mType) {
                    case TYPE_NAME:
                        // The input is trimmed before the check, so an input of only spaces counts
                        // as empty and is rejected with a message.
                        mText = etText.getText().toString().trim();
                        if (mText.isEmpty()) {
                            showMsg("昵称不能为空");
                            return;
                        } else {
                            // The nickname goes in the first argument, and all the other arguments
                            // are null.
                            presenter.updatePersonalInfo(mText,null,null,null,null);
                        }
                        break;
                    case TYPE_INTRODUCE:
                        // The introduction has no emptiness check, so an empty string is sent. The
                        // keyboard is hidden first on this path only.
                        KeyboardUtils.hideSoftInput(this);
                        mText = etText.getText().toString().trim();
                        // The introduction goes in the fourth argument.
                        presenter.updatePersonalInfo(null,null,null,mText,null);
                        break;
                }
                break;
        }
    }



    @Override
    public void setUpdatePersonalInfoRet() {
        showMsg("修改成功");
        setResult(PERSONAL_INFO_INPUT_RESULT_CODE,new Intent()
                .putExtra("text",mText)
                .putExtra("type",mType));
        finish();
    }
}
