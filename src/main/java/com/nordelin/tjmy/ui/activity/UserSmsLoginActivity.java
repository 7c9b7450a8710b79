/*
 * SMS-code login screen: it hosts a UserSmsLoginFragment, reusing one already in the container,
 * and builds a UserSmsLoginPresenter for it.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.UserSmsLoginPresenter;
import com.nordelin.tjmy.ui.fragment.UserSmsLoginFragment;

public class UserSmsLoginActivity extends BaseActivity {
    @Override
    public void initFragment() {
        // Lookup by container id lets a fragment restored after recreation be reused rather than a
        // duplicate added.
        UserSmsLoginFragment fragment = (UserSmsLoginFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_usersmslogin);
        if (fragment == null) {
            fragment = UserSmsLoginFragment.newInstance();
            //添加activity 事务
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_usersmslogin);
        }
        //创建Presenter
        new UserSmsLoginPresenter(fragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_usersmslogin;
    }

    @Override
    public BasePresenter setPresenter() {
        // No activity-level presenter; only the one made in initFragment.
        return null;
    }
}
