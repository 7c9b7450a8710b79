/*
 * Each method sends the project id, plus a boolean flag where one is needed, straight to the
 * Nordelin API and keeps no state between calls. Some actions toggle through one method with a
 * boolean, while others have separate methods for turning them on and off, so a change to one
 * direction does not always carry over to the other.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;

import rx.Observable;

/**
 * 我的作品：列表及作品的各项操作
 */
public class MineWorksModel {

    /**
     * tags is forwarded as an array, so an empty array and null reach the API as different values.
     */
    public Observable<BaseNordelinResponse<SearchProjectsBean>> getMyProjects(String[] tags, String q, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getMyProjects(tags, q, pageNum, pageSize);
    }

    /**
     * The boolean is forwarded unchanged, so this one method both sets and clears the online
     * status.
     */
    public Observable<BaseNordelinResponse> setProjectOnlineStatus(long projectId, boolean online) {
        return BaseClient.getNordelinApi().setProjectOnlineStatus(projectId, online);
    }

    public Observable<BaseNordelinResponse> deleteProject(long projectId) {
        return BaseClient.getNordelinApi().deleteProject(projectId);
    }

    public Observable<BaseNordelinResponse> setOpenInOfficial(long projectId, boolean open) {
        return BaseClient.getNordelinApi().setOpenInOfficial(projectId, open);
    }

    public Observable<BaseNordelinResponse> verifyProject(long projectId) {
        return BaseClient.getNordelinApi().verifyProject(projectId);
    }

    public Observable<BaseNordelinResponse> offShelfMarket(long projectId) {
        return BaseClient.getNordelinApi().offShelfMarket(projectId);
    }

    public Observable<BaseNordelinResponse<ProjectShowBean>> getMyMainWork() {
        return BaseClient.getNordelinApi().getMyMainWork();
    }

    /**
     * Marking and clearing the main work are separate calls, unlike online status and pinning,
     * which toggle with a boolean.
     */
    public Observable<BaseNordelinResponse> markAsMainWork(long projectId) {
        return BaseClient.getNordelinApi().markAsMainWork(projectId);
    }

    public Observable<BaseNordelinResponse> deleteMainWorkMark(long projectId) {
        return BaseClient.getNordelinApi().deleteMainWorkMark(projectId);
    }

    public Observable<BaseNordelinResponse> stickUpProject(long projectId, boolean top) {
        return BaseClient.getNordelinApi().stickUpProject(projectId, top);
    }

    /**
     * Authorization is likewise enabled and disabled through two separate endpoints.
     */
    public Observable<BaseNordelinResponse> enableAuthorize(long projectId) {
        return BaseClient.getNordelinApi().enableAuthorize(projectId);
    }

    public Observable<BaseNordelinResponse> disableAuthorize(long projectId) {
        return BaseClient.getNordelinApi().disableAuthorize(projectId);
    }

    public Observable<BaseNordelinResponse> copyModel(long projectId) {
        return BaseClient.getNordelinApi().copyModel(projectId);
    }

    /**
     * 派发模型：目标手机号，全名不填
     */
    public Observable<BaseNordelinResponse> distributeModel(long projectId, String phone) {
        // The phone is forwarded without any check, so a null or empty phone reaches the API
        // unchanged.
        return BaseClient.getNordelinApi().distributeModel(projectId, phone, null);
    }
}
