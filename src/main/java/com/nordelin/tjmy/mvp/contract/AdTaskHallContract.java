/*
 * Three paged task queries with identical parameters cover available, accepted and published
 * tasks. All three deliver through the single setTasks callback, which has no parameter naming the
 * query that produced the page. recvAdPromotionTask accepts a task for the given openId and
 * unionId and returns the acceptance record.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjmy.bean.callback.AdPromotionTaskRecvBean;
import java.util.List;

/**
 * 推广任务：可接、已接、我发布的（分页），领取任务
 */
public interface AdTaskHallContract {
    interface View extends BaseView {
        void setTasks(List<AdPromotionTaskBean> list, boolean isLastPage);
        void recvAdPromotionTaskRet(AdPromotionTaskRecvBean bean);
    }

    interface Presenter extends BasePresenter {
        void getAvailableAdPromotionTasks(String q, Double radius, Double longitude, Double latitude, int pageNum, int pageSize);
        void getRecvAdPromotionTasks(String q, Double radius, Double longitude, Double latitude, int pageNum, int pageSize);
        void getAdPromotionTasks(String q, Double radius, Double longitude, Double latitude, int pageNum, int pageSize);
        void recvAdPromotionTask(long taskId, String openId, String unionId);
    }
}
