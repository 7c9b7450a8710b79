/*
 * Shows the amount, account, state and time of a withdrawal application, fetched once at start
 * through the same presenter contract that ApplyCashActivity uses. The submit callback of that
 * contract does nothing here.
 */
package com.nordelin.tjmy.ui.activity;

import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.ApplyCashDetailBean;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.mvp.contract.ApplyCashContract;
import com.nordelin.tjmy.mvp.presenter.ApplyCashPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * 提现申请进度
 */
public class ApplyCashDetailActivity extends BaseActivity<ApplyCashContract.Presenter> implements ApplyCashContract.View {

    @Override
    public int gerResId() {
        return R.layout.activity_applycashdetail;
    }

    @Override
    public ApplyCashContract.Presenter setPresenter() {
        return new ApplyCashPresenter(this);
    }

    @Override
    public void initFragment() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        // With no network nothing is requested, and the fields keep their layout defaults.
        if (ToolUtils.isOpenNetwork(this)) {
            presenter.getApplyCashDetail();
        }
    }

    @Override
    public void setApplyCash(CommonBean bean) {
    }

    /**
     * Each view is looked up again on every reply, because no view references are kept.
     */
    @Override
    public void setApplyCashDetail(ApplyCashDetailBean bean) {
        ((TextView) findViewById(R.id.tv_amount)).setText(bean.getAmount());
        ((TextView) findViewById(R.id.tv_account)).setText(bean.getAccount());
        ((TextView) findViewById(R.id.tv_state)).setText(bean.getStateDesc());
        ((TextView) findViewById(R.id.tv_time)).setText(bean.getApplyTime());
    }
}
