/*
 * Splits system notifications into a paged request on the Presenter and a page callback on the
 * View. A mark-as-read call reports its outcome to the View only as a success flag.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.mvp.model.entity.ExtrasNotification;
import com.nordelin.tjmy.mvp.model.entity.PushBean;

import java.util.List;

/**
 * 系统通知：先未读，后历史。
 */
public interface MsgNotificationContract {
    interface View extends BaseView {
        void setNotificationMsgs(List<PushBean<ExtrasNotification>> list, boolean isLastPage);

        void registerReadedStatusRet(boolean success);
    }

    interface Presenter extends BasePresenter {
        /**
         * readed false asks for the unread notifications, true for the read history.
         */
        void getNotificationMsgs(boolean readed, String keyword, int pageNum, int pageSize);

        /**
         * Takes no arguments, unlike the user-message contract, which names the business types to
         * mark.
         */
        void registerReadedStatus();
    }
}
