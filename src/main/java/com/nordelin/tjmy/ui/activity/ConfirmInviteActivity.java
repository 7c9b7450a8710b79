/*
 * Shows the invite-confirmation fragment inside the login layout's container and pairs it with an
 * invite presenter. initFragment reuses a fragment already in that container, as after recreation,
 * or adds a new one; setPresenter returns null, so the base class holds no presenter.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.RegisterInputInvitePresenter;
import com.nordelin.tjmy.ui.fragment.ConfirmInviteFragment;

public class ConfirmInviteActivity extends BaseActivity{

    private ConfirmInviteFragment fragment;

    @Override
    public void initFragment() {
        fragment = (ConfirmInviteFragment)
                getSupportFragmentManager().findFragmentById(R.id.fl_userlogin);
        if (null == fragment){
            fragment = ConfirmInviteFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.fl_userlogin);
        }
        // Built on every call, including when the fragment was reused; the instance is not kept
        // here.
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
