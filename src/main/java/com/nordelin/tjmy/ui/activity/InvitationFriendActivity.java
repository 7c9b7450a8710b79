/*
 * Shows the current user's invite code from NordelinLoginManager. The copy button passes it to
 * ToolUtils.copy and then shows a confirmation.
 */
package com.nordelin.tjmy.ui.activity;

import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * 邀请好友：展示自己的邀请码，好友注册时填写
 */
public class InvitationFriendActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_invitationfriend;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        // Read once here. The copy button copies this captured value, so a later change to the
        // code is not picked up until the screen is opened again.
        final String inviteCode = NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode();
        ((TextView) findViewById(R.id.tv_invite_code)).setText(inviteCode);
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            ToolUtils.copy(this, inviteCode);
            showMsg("复制成功");
        });
    }
}
