/*
 * Hosts MemberFragment in the R.id.fragment_member container and creates a MemberPresenter for it.
 * A fragment already held by the fragment manager, such as one restored after recreation, is
 * reused; otherwise a new one is added. The activity has no presenter of its own.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.MemberPresenter;
import com.nordelin.tjmy.ui.fragment.MemberFragment;

/**
 * 会员中心
 */
public class MemberActivity extends BaseActivity {

    @Override
    public void initFragment() {

        MemberFragment memberFragment = (MemberFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_member);
        if (memberFragment == null) {
            //创建fragment
            memberFragment = MemberFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), memberFragment, R.id.fragment_member);
        }

        // A new presenter is created on every initFragment call, including when an existing
        // fragment is reused.
        new MemberPresenter(memberFragment);

    }

    @Override
    public int gerResId() {
        return R.layout.activity_member;
    }

    @Override
    public BasePresenter setPresenter() {
        // No activity-level presenter; the only presenter here is the one given to the fragment.
        return null;
    }

}
