/*
 * Sells a saved model to a buyer named by the text in the user field. initFragment reads the model
 * uid from the intent and wires the two buttons, so it must run before onConfirm can be clicked.
 * onConfirm checks the input, shows a cancelable loading dialog and sends uid, buyer, price and
 * remark to sellProject. The request runs on the io scheduler and its callbacks run on the main
 * thread. Both callbacks dismiss the dialog; only a response code of 0 sets the result code and
 * finishes.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 出售作品给指定用户（手机号或邀请码），成功返回 6341，列表重新加载
 */
public class ProjectSellingActivity extends BaseActivity {
    /**
     * Result code set only after a sale succeeds, so a caller can tell a completed sale from a
     * plain back press.
     */
    public static final int PROJECT_SELLING_RESULT_CODE = 6341;
    private EditText etUser;
    private EditText etPrice;
    private EditText etRemark;
    private long mModelUid;

    @Override
    public int gerResId() {
        return R.layout.activity_projectselling;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // Falls back to 0 when the "modelUid" extra is missing, and that 0 is then sent unchanged
        // to sellProject.
        mModelUid = getIntent().getLongExtra("modelUid", 0);
        etUser = findViewById(R.id.et_phone);
        etPrice = findViewById(R.id.et_price);
        etRemark = findViewById(R.id.et_remark);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirm);
    }

    private void onConfirm(View v) {
        if (ToolUtils.isInvalidClick()) return;
        String user = etUser.getText().toString().trim();
        if (user.isEmpty()) {
            showMsg("请输入买家手机号或邀请码");
            return;
        }
        double price;
        // Empty or non-numeric text throws NumberFormatException and stops here; any string
        // Double.parseDouble accepts passes, for example "1e2" becomes 100.0.
        try {
            price = Double.parseDouble(etPrice.getText().toString().trim());
        } catch (NumberFormatException e) {
            showMsg("请输入正确的价格");
            return;
        }
        if (!ToolUtils.checkNetwork(this)) return;
        ToolUtils.showLoadingCanCancel(this);
        BaseClient.getNordelinApi().sellProject(mModelUid, user, price, etRemark.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        // A non-zero code only closes the dialog and keeps the screen open, so the
                        // user can edit the fields and try again.
                        if (response.code != 0) return;
                        showMsg("出售成功");
                        setResult(PROJECT_SELLING_RESULT_CODE);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, this));
    }
}
