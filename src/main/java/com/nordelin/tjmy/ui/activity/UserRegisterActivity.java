/*
 * Registration screen: it places a UserRegisterFragment in its layout container, reusing one
 * already there, and attaches a UserRegisterPresenter to it.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.UserRegisterPresenter;
import com.nordelin.tjmy.ui.fragment.UserRegisterFragment;

public class UserRegisterActivity extends BaseActivity {
    @Override
    public void initFragment() {
        // Checks the container first, so a fragment restored after recreation is not added a
        // second time.
        UserRegisterFragment fragment = (UserRegisterFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_userregister);
        if (fragment == null) {
            fragment = UserRegisterFragment.newInstance();
            //添加activity 事务
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_userregister);
        }
        //创建Presenter
        new UserRegisterPresenter(fragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_userregister;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter here; the registration presenter is made in initFragment.
        return null;
    }
}
