/*
 * Login screen that hosts a UserLoginNewFragment, attaches a UserSmsLoginPresenter to it, and
 * passes key presses on to the fragment. initFragment must run before onKeyDown can reach the
 * fragment, because the field stays null until then.
 */
package com.nordelin.tjmy.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.UserSmsLoginPresenter;
import com.nordelin.tjmy.ui.fragment.UserLoginNewFragment;

public class UserLoginActivity extends BaseActivity {

    /**
     * Kept as a field, unlike the other user screens, so onKeyDown can forward to it.
     */
    private UserLoginNewFragment fragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initFragment() {
        // Finds an existing fragment in the container first, so a restored one is reused rather
        // than duplicated.
        fragment = (UserLoginNewFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_userlogin);
        if (fragment == null) {
            fragment = UserLoginNewFragment.newInstance();
            //添加activity 事务
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fl_userlogin);
        }
        //创建Presenter
        new UserSmsLoginPresenter(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Also acts as a null check: false while the field is still null.
        if (fragment instanceof UserLoginNewFragment){
            // The fragment's own result is ignored, so the activity's default key handling, such
            // as back, always runs afterward.
            fragment.onKeyDown(keyCode,event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_userlogin;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter at activity level; the fragment's presenter is made in initFragment.
        return null;
    }
}
