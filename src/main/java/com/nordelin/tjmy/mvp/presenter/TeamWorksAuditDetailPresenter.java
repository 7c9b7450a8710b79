/*
 * Loads the audit detail of one work submitted by a team subordinate and sends an audit decision
 * for it, both straight through the shared API client instead of a model. Each request runs on the
 * IO scheduler, delivers on the Android main thread and is added to the inherited mSubscription.
 * Both handlers close the ToolUtils progress dialog before reporting anything.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.TeamWorksAuditDetailContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.TeamWorkAuditDetailBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 团队成员作品审核详情
 */
public class TeamWorksAuditDetailPresenter extends BasePrensenterImpl<TeamWorksAuditDetailContract.View> implements TeamWorksAuditDetailContract.Presenter {

    public TeamWorksAuditDetailPresenter(TeamWorksAuditDetailContract.View view) {
        super(view);
    }

    @Override
    public void getSubordinateWorkAuditDetail(long subordinateUid, long worksUid) {
        // The subordinate and work ids pass through unchanged. The view only hears of success when
        // code is 0 and data is non-null, so a non-zero code or an empty body ends silently apart
        // from the dialog closing.
        mSubscription.add(BaseClient.getNordelinApi().getSubordinateWorkAuditDetail(subordinateUid, worksUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<TeamWorkAuditDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<TeamWorkAuditDetailBean> response) {
                        // Closed first so the dialog goes away whether or not the response counts
                        // as success.
                        ToolUtils.cancelDialog2();
                        if (response.code == 0 && response.data != null) mView.getSubordinateWorkAuditDetailRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void auditWorkLogosState(long subordinateUid, long worksUid, String state) {
        // state is sent as given, with no check here. The reply carries no payload, so success is
        // signalled only by code 0, and any other code reaches the view as nothing.
        mSubscription.add(BaseClient.getNordelinApi().auditWorkLogosState(subordinateUid, worksUid, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0) mView.auditWorkLogosStateRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
