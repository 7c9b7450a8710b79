/*
 * Fetches unread counts and pages of conversations, and deletes a session by the target's phone.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ConversationBean;
import com.nordelin.tjmy.bean.callback.UnreadStatBean;

import java.util.List;

/**
 * 消息页：会话列表与未读统计
 */
public interface MessageContract {
    interface View extends BaseView {
        void getUnreadStatRet(UnreadStatBean bean);

        void setConversations(List<ConversationBean> conversations, boolean isLastPage);

        /**
         * @param adapterPos 删除的会话在列表中的位置
         */
        void deleteImSessionRet(int adapterPos);
    }

    interface Presenter extends BasePresenter {
        void getUnreadStat();

        void getConversations(int pageNum, int pageSize);

        /**
         * targetPhone names the session, and pos is the list position that deleteImSessionRet
         * carries back so that row can be removed.
         */
        void deleteImSession(int pos, String targetPhone);
    }
}
