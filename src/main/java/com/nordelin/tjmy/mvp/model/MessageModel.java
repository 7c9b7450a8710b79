/*
 * Fetches unread counts and paged conversations from the Nordelin API and deletes an IM session,
 * each call forwarding its arguments unchanged.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.ConversationBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.UnreadStatBean;

import rx.Observable;

public class MessageModel {
    public Observable<BaseNordelinResponse<UnreadStatBean>> getUnreadStat() {
        return BaseClient.getNordelinApi().getUnreadStat();
    }

    public Observable<BaseNordelinResponse<Pagelist<ConversationBean>>> getConversations(int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getConversations(pageNum, pageSize);
    }

    /**
     * The session is chosen by the targetPhone string, not by a numeric id.
     */
    public Observable<BaseNordelinResponse> deleteImSession(String targetPhone) {
        return BaseClient.getNordelinApi().deleteImSession(targetPhone);
    }
}
