/*
 * Fetches, updates and deletes one second-hand listing by long id. Only the fetch callback carries
 * data, a SecondHandDetailBean, and the update and delete callbacks take no arguments.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.SecondHandDetailBean;

public interface SecondHandHouseContract {
    interface View extends BaseView{
        void getSecondHandDetailRet(SecondHandDetailBean rentingBean);

        void setSecondHandDetailRet();

        void deleteSecondHandDetailRet();
    }

    interface Presenter extends BasePresenter{
        void getSecondHandDetail(long secondHandId);

        /**
         * status and tags are Integer, so they may be null. price, area, room, hall and floor are
         * primitives and must always be given.
         */
        void setSecondHandDetail(long secondHandMessageId,
                                 float price, float area,
                                 int room, int hall, int floor,
                                 String communityName, String linkMan, Integer status,
                                 String linkPhone, String remark, Integer tags);
        void deleteSecondHandDetail(long secondHandMessageId);
    }
}
