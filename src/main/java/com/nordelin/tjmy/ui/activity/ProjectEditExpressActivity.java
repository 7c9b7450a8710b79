/*
 * Offers two ways to set up a work's express sharing, a mini program or a QR code, and passes the
 * chosen result back. The WorkExpressBean read from the bean extra supplies the values each
 * sub-screen needs. Both sub-screens are launched with the same private request code. A success
 * code from either one is forwarded to this screen's caller, and the screen then closes.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.bean.callback.WorkExpressBean;

public class ProjectEditExpressActivity extends BaseActivity {
    public static final int PROJECT_EDIT_EXPRESS_RESULT_CODE = 4545;
    /**
     * Shared by both sub-screens, so onActivityResult tells them apart only by result code.
     */
    private static final int PROJECT_EDIT_EXPRESS_REQUEST_CODE = 323;
    private WorkExpressBean mWorkExpressBean;

    public static void startForResult(Activity context, WorkExpressBean bean, int requestCode){
        context.startActivityForResult(new Intent(context, ProjectEditExpressActivity.class).putExtra("bean", bean), requestCode);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditexpress;
    }

    @Override
    public void initFragment() {
        Intent intent = getIntent();
        mWorkExpressBean = intent.getParcelableExtra("bean");
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @OnClick({R.id.btn_back, R.id.ll_mini_program, R.id.ll_qr_code})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            // Both options return early when the caller passed no bean.
            case R.id.ll_mini_program:
                //小程序分享,跳转
                if(mWorkExpressBean == null)
                    return;
                ProjectEditExpressMiniProgramActivity.startForResult(this, mWorkExpressBean.getExpressType(), mWorkExpressBean.getWxStore(),
                        PROJECT_EDIT_EXPRESS_REQUEST_CODE);
                break;
            case R.id.ll_qr_code:
                //展示二维码
                if(mWorkExpressBean == null)
                    return;
                ProjectEditExpressQrCodeActivity.startForResult(this, mWorkExpressBean.getExpressType(), mWorkExpressBean.getExpressLogoUrl(),
                        PROJECT_EDIT_EXPRESS_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == PROJECT_EDIT_EXPRESS_REQUEST_CODE){
            if(resultCode == ProjectEditExpressQrCodeActivity.PROJECT_EDIT_EXPRESS_QR_CODE_RESULT_CODE || resultCode == ProjectEditExpressMiniProgramActivity.PROJECT_EDIT_EXPRESS_MINI_PROGRAM_RESULT_CODE){
                // The sub-screen's Intent, possibly null, is passed on unchanged as this screen's
                // result; any other result code keeps the screen open.
                setResult(PROJECT_EDIT_EXPRESS_RESULT_CODE, data);
                finish();
            }
        }
    }
}
