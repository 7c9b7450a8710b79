/*
 * Fetches the authentication applications of the team member with the given user id and passes the
 * list to the view. The request runs on the IO scheduler, callbacks arrive on the main thread, and
 * the subscription is kept in mSubscription. cancelDialog2 runs on both success and error.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.TeamAuthAppsContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.TeamAuthAppBean;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 团队成员的认证申请列表
 */
public class TeamAuthAppsPresenter extends BasePrensenterImpl<TeamAuthAppsContract.View> implements TeamAuthAppsContract.Presenter {

    public TeamAuthAppsPresenter(TeamAuthAppsContract.View view) {
        super(view);
    }

    @Override
    public void getSubordinateAuthApps(long userId) {
        mSubscription.add(BaseClient.getNordelinApi().getSubordinateAuthApps(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<TeamAuthAppBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<TeamAuthAppBean>> response) {
                        ToolUtils.cancelDialog2();
                        // Only code is checked, so data may reach getSubordinateAuthAppsRet as
                        // null. A nonzero code produces no callback, and a thrown error goes to
                        // getError.
                        if (response.code == 0) mView.getSubordinateAuthAppsRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
