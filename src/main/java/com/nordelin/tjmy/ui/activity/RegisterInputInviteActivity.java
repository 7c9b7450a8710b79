/*
 * Hosts the invite-code registration fragment in the login layout's container. It reuses a
 * fragment that is already there or adds a new one, then attaches a fresh presenter to it. The
 * activity itself has no presenter.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.RegisterInputInvitePresenter;
import com.nordelin.tjmy.ui.fragment.RegisterInputInviteFragment;

public class RegisterInputInviteActivity extends BaseActivity{
    private RegisterInputInviteFragment fragment;
    @Override
    public void initFragment() {
        fragment = (RegisterInputInviteFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_userlogin);
        // A fragment restored after recreation is reused, so a second copy is not added to the
        // container.
        if (fragment == null) {
            fragment = RegisterInputInviteFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.fl_userlogin);
        }
        // The presenter is built with the fragment and is not kept by the activity.
        new RegisterInputInvitePresenter(fragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_userlogin;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
