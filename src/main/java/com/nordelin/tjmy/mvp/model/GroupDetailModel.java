/*
 * Requests one page of first-level subordinates from the Nordelin API, passing the search text q,
 * pageNum and pageSize through unchanged and returning its Observable.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.TeamMemberBean;

import rx.Observable;

/**
 * 团队详情：直属成员列表：网络请求
 */
public class GroupDetailModel {
    public Observable<BaseNordelinResponse<Pagelist<TeamMemberBean>>> getFirstSubordinates(String q, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getFirstSubordinates(q, pageNum, pageSize);
    }
}
