/*
 * Reuses the followed-messages page and only swaps its hooks: the title, a presenter call for
 * liked messages, two like business types, and read result code 10.
 */
package com.nordelin.tjmy.ui.activity;

/**
 * 收到的赞：与新增关注同一页面，已读后结果码 10。
 */
public class MsgLikedActivity extends MsgFollowedActivity {
    public static final int MSG_LIKED_READED = 10;

    @Override
    protected String getPageTitle() {
        return "赞";
    }

    @Override
    protected void load(boolean readed, int page) {
        presenter.getLikedMsgs(readed, null, page, PAGE_SIZE);
    }

    @Override
    protected String getBizTypes() {
        return "like_works,like_comment";
    }

    @Override
    protected int getReadedResultCode() {
        return MSG_LIKED_READED;
    }
}
