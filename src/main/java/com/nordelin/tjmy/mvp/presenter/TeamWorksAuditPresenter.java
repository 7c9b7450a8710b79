/*
 * Fetches the list of works a subordinate has waiting for audit and hands it to the view on the
 * main thread, calling the shared API client directly and tracking the request in the inherited
 * mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.TeamWorksAuditContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.TeamWorkAuditBean;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 团队成员待审核作品列表
 */
public class TeamWorksAuditPresenter extends BasePrensenterImpl<TeamWorksAuditContract.View> implements TeamWorksAuditContract.Presenter {

    public TeamWorksAuditPresenter(TeamWorksAuditContract.View view) {
        super(view);
    }

    @Override
    public void getSubordinateWorkAudits(long subordinateUid) {
        // Unlike the detail presenter, only code is checked here: with code 0 the view receives
        // response.data even when it is null, so getSubordinateWorkAuditsRet can be called with
        // null.
        mSubscription.add(BaseClient.getNordelinApi().getSubordinateWorkAudits(subordinateUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<TeamWorkAuditBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<TeamWorkAuditBean>> response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0) mView.getSubordinateWorkAuditsRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed on failure too, so a network error also dismisses
                        // it.
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
