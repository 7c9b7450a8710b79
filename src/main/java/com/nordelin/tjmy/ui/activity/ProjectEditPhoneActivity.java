/*
 * Shows the phone number passed in as the "phoneNum" extra in an editable field. On finish, it
 * returns the trimmed text under the same key with PHONE_EDIT_RESULT_CODE. The back button leaves
 * without setting any result.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

/**
 * @Description: 电话号码管理界面
 */
public class ProjectEditPhoneActivity extends BaseActivity {
    /**
     * Callers must test for 101 as the result code; RESULT_OK is not used.
     */
    public static final int PHONE_EDIT_RESULT_CODE=101;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditphone;
    }

    @Override
    public BasePresenter setPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void initFragment() {
        //显示传入的电话号码
        String phoneNum = getIntent().getStringExtra("phoneNum");
        // A missing extra leaves the field empty instead of passing null to setText.
        etPhoneNum.setText(phoneNum == null ? "" : phoneNum);
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                //回传数据
                String str = etPhoneNum.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("phoneNum", str);
                // The trimmed text is returned even when it is empty.
                setResult(PHONE_EDIT_RESULT_CODE, intent);
                finish();
                break;
        }
    }
}
