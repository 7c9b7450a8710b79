/*
 * Both the page fetch and the batch delete send their fields as a string map; the list comes back
 * as one MessageCenterBean and the delete result as a generic CommonBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.bean.callback.MessageCenterBean;

import java.util.HashMap;

/**
 * 消息中心：分页的消息与批量删除。
 */
public interface MessageCenterContract {
    interface View extends BaseView {
        void setMessageList(MessageCenterBean messageCenterBean);

        void setDelMessage(CommonBean commonBean);
    }

    interface Presenter extends BasePresenter {
        /**
         * Paging values travel as strings in the map, since it holds only String values.
         */
        void getMessageList(HashMap<String, String> map);

        /**
         * map "ids": the message ids joined with commas.
         */
        void getDelMessage(HashMap<String, String> map);
    }
}
