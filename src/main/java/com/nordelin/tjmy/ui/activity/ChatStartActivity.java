/*
 * Reuses the follows list as a contact picker. A click reported with a null view opens a chat with
 * that follow's uid, phone, name and avatar; clicks that come with a view keep the parent's
 * behavior.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;

import com.nordelin.tjmy.bean.callback.FollowBean;

/**
 * 发起聊天：从我的关注中选一个人，点击即开始会话。
 */
public class ChatStartActivity extends MyFollowsActivity {

    @Override
    protected String getPageTitle() {
        return "选择联系人";
    }

    @Override
    public void onItemClick(View view, int position) {
        FollowBean bean = mList.get(position);
        if (view == null) {
            ChattingActivity.goToChatting(this, bean.getUid(), bean.getPhone(), bean.getName(), bean.getAvatarUrl());
        } else {
            super.onItemClick(view, position);
        }
    }
}
