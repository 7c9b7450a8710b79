/*
 * Requests for the promotion task hall. Three paged task lists share one parameter shape of query,
 * optional radius and coordinates, page number and size, and a fourth call takes a task.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjmy.bean.callback.AdPromotionTaskRecvBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import rx.Observable;

/**
 * 推广任务：可接、已接、我发布的（分页），领取任务：网络请求
 */
public class AdTaskHallModel {
    public Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getAvailableAdPromotionTasks(String q, Double radius, Double longitude, Double latitude, int pageNum, int pageSize) {
        // The three list methods differ only in which API method they call; the boxed Double
        // arguments may be null.
        return BaseClient.getNordelinApi().getAvailableAdPromotionTasks(q, radius, longitude, latitude, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getRecvAdPromotionTasks(String q, Double radius, Double longitude, Double latitude, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getRecvAdPromotionTasks(q, radius, longitude, latitude, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getAdPromotionTasks(String q, Double radius, Double longitude, Double latitude, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getAdPromotionTasks(q, radius, longitude, latitude, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<AdPromotionTaskRecvBean>> recvAdPromotionTask(long taskId, String openId, String unionId) {
        // Taking a task sends the task id with the user's openId and unionId and returns an
        // AdPromotionTaskRecvBean.
        return BaseClient.getNordelinApi().recvAdPromotionTask(taskId, openId, unionId);
    }
}
