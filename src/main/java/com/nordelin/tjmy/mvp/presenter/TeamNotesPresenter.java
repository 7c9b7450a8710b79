/*
 * Saves a text note about a team member, sent with that member's user id, and tells the view when
 * the server accepts it. The request runs on the IO scheduler, callbacks arrive on the main
 * thread, and the subscription is kept in mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.TeamNotesContract;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 团队成员备注
 */
public class TeamNotesPresenter extends BasePrensenterImpl<TeamNotesContract.View> implements TeamNotesContract.Presenter {

    public TeamNotesPresenter(TeamNotesContract.View view) {
        super(view);
    }

    @Override
    public void saveNotes(long userId, String notes) {
        // notes is sent unchanged; the presenter does no length or emptiness check.
        mSubscription.add(BaseClient.getNordelinApi().saveSubordinateNotes(userId, notes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        // saveNotesRet fires only on code 0; other codes produce no view callback.
                        if (response.code == 0) mView.saveNotesRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
