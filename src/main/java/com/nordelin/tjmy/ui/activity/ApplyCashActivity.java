/*
 * Collects a withdrawal amount, checks it against the limit passed in the "maxWithdraw" extra, and
 * submits it through the presenter. A reply with code 0 opens ApplyCashDetailActivity and closes
 * this screen, and any other code shows the server's message.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.ApplyCashDetailBean;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.mvp.contract.ApplyCashContract;
import com.nordelin.tjmy.mvp.presenter.ApplyCashPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.HashMap;

/**
 * 申请提现：金额须大于 0 且不超过可提现金额（"maxWithdraw"），提交后查看申请进度
 */
public class ApplyCashActivity extends BaseActivity<ApplyCashContract.Presenter> implements ApplyCashContract.View {
    private EditText etAmount;
    private double mMaxWithdraw;

    @Override
    public int gerResId() {
        return R.layout.activity_applycash;
    }

    @Override
    public ApplyCashContract.Presenter setPresenter() {
        return new ApplyCashPresenter(this);
    }

    @Override
    public void initFragment() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        etAmount = findViewById(R.id.et_amount);
        String max = getIntent().getStringExtra("maxWithdraw");
        try {
            // A missing or unparsable limit becomes 0, because parseDouble throws on both null and
            // bad text. Every positive amount is then refused.
            mMaxWithdraw = Double.parseDouble(max);
        } catch (Exception e) {
            mMaxWithdraw = 0;
        }
        ((TextView) findViewById(R.id.tv_balance)).setText(getIntent().getStringExtra("balance"));
        ((TextView) findViewById(R.id.tv_max_withdraw)).setText(max);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        if (ToolUtils.isInvalidClick()) return;
        String text = etAmount.getText().toString().trim();
        double amount;
        try {
            // Blank or non-numeric input throws and gets the same prompt as a zero amount.
            amount = Double.parseDouble(text);
        } catch (Exception e) {
            showMsg("请输入提现金额");
            return;
        }
        if (amount <= 0) {
            showMsg("请输入提现金额");
            return;
        }
        // The two values are compared as doubles, so with a limit of 100.5 an input of 100.50
        // passes and 100.51 is refused.
        if (amount > mMaxWithdraw) {
            showMsg("提现金额不能超过可提现金额");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The trimmed text is sent as typed rather than the parsed value, so an entry such as
        // "08.0" goes out unchanged.
        map.put("amount", text);
        presenter.applyCash(map);
    }

    @Override
    public void setApplyCash(CommonBean bean) {
        // A non-zero code counts as failure, and the screen stays open so the user can try again.
        if (bean.getCode() != 0) {
            showMsg(TextUtils.isEmpty(bean.getMsg()) ? "申请失败" : bean.getMsg());
            return;
        }
        showMsg("申请已提交");
        startActivity(new Intent(this, ApplyCashDetailActivity.class));
        finish();
    }

    @Override
    public void setApplyCashDetail(ApplyCashDetailBean bean) {
    }
}
