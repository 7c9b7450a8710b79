/*
 * Screen for recovering a forgotten password: it hosts a UserForgetFragment in its layout
 * container and builds a UserForgetPresenter around that fragment.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.UserForgetPresenter;
import com.nordelin.tjmy.ui.fragment.UserForgetFragment;

public class UserForgetActivity extends BaseActivity {
    @Override
    public void initFragment() {
        // Looks the fragment up by container id first, so one restored after recreation is reused
        // rather than a second being added.
        UserForgetFragment fragment = (UserForgetFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_userforget);
        if (fragment == null) {
            fragment = UserForgetFragment.newInstance();
            //添加activity 事务
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_userforget);
        }
        //创建Presenter
        new UserForgetPresenter(fragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_userforget;
    }

    @Override
    public BasePresenter setPresenter() {
        // No activity-level presenter; the only presenter is the one made in initFragment.
        return null;
    }
}
