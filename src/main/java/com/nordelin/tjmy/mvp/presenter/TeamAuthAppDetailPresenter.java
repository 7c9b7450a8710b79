/*
 * Acts on one team member's authentication application by id, either rejecting or approving it on
 * the server. The two methods are mirror images: each sends the id, calls cancelDialog2 on every
 * outcome, reports success only when code is 0, and forwards thrown errors to getError. Requests
 * run on the IO scheduler, callbacks arrive on the main thread, and subscriptions are kept in
 * mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.TeamAuthAppDetailContract;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 团队成员认证申请：通过或拒绝
 */
public class TeamAuthAppDetailPresenter extends BasePrensenterImpl<TeamAuthAppDetailContract.View> implements TeamAuthAppDetailContract.Presenter {

    public TeamAuthAppDetailPresenter(TeamAuthAppDetailContract.View view) {
        super(view);
    }

    @Override
    public void rejectAuthApplication(long id) {
        mSubscription.add(BaseClient.getNordelinApi().rejectAuthApplication(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        // A response with a nonzero code calls only cancelDialog2 and nothing on
                        // the view.
                        if (response.code == 0) mView.rejectAuthApplicationRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void passAuthApplication(long id) {
        // Nothing stops both methods from being called for the same id; each one is an independent
        // request.
        mSubscription.add(BaseClient.getNordelinApi().passAuthApplication(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        // passAuthApplicationRet carries no data, so the view learns only that
                        // code was 0.
                        if (response.code == 0) mView.passAuthApplicationRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
