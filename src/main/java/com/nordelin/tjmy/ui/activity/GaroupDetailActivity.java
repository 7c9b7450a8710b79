/*
 * Hosts a GroupDetailFragment in the fragment_member container and passes it to a new
 * GroupDetailPresenter. A fragment already in the container is reused, and a new one is added only
 * when none is found there.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.GroupDetailPresenter;
import com.nordelin.tjmy.ui.fragment.GroupDetailFragment;

public class GaroupDetailActivity extends BaseActivity {
    @Override
    public int gerResId() {
        return R.layout.activity_member;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        GroupDetailFragment orgDetailFragment = (GroupDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_member);

        if (orgDetailFragment==null){
            orgDetailFragment = GroupDetailFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),orgDetailFragment,R.id.fragment_member);
        }

        // The presenter is built even when the fragment was reused rather than newly added.
        GroupDetailPresenter groupDetailPresenter = new GroupDetailPresenter(orgDetailFragment);

    }
}
