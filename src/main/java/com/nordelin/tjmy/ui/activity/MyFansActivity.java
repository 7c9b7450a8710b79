/*
 * Same list page as MyFollowsActivity, with paging, refresh and follow toggling all inherited;
 * only the title changes, and the request loads fans instead of follows.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.FollowBean;
import com.nordelin.tjmy.bean.callback.Pagelist;

import rx.Observable;

/**
 * 我的粉丝；与我的关注同一页面，只是列表不同。
 */
public class MyFansActivity extends MyFollowsActivity {

    @Override
    protected String getPageTitle() {
        return "我的粉丝";
    }

    @Override
    protected Observable<BaseNordelinResponse<Pagelist<FollowBean>>> request(int page) {
        return mModel.getFans(null, page, PAGE_SIZE);
    }
}
