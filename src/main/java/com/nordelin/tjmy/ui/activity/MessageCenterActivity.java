/*
 * Hosts a MessageCenterFragment in R.id.fragment_messagecenter and builds a MessageCenterPresenter
 * for it; the activity itself holds no presenter.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.MessageCenterPresenter;
import com.nordelin.tjmy.ui.fragment.MessageCenterFragment;

/**
 * 消息中心
 */

public class MessageCenterActivity extends BaseActivity {

    @Override
    public void initFragment() {
        // After recreation the fragment manager restores an added fragment, so looking it up first
        // avoids adding a second copy to the container.
        MessageCenterFragment messageCenterFragment = (MessageCenterFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_messagecenter);
        if (messageCenterFragment == null) {
            // Create the fragment
            messageCenterFragment = MessageCenterFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), messageCenterFragment, R.id.fragment_messagecenter);
        }

        // Create the presenter
        new MessageCenterPresenter(messageCenterFragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_messagecenter;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter at the activity level; the fragment's presenter is built in initFragment
        // instead.
        return null;
    }

}
