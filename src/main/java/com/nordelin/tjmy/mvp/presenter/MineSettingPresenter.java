/*
 * Sends the account logoff request for the settings screen and tells the view whether it
 * succeeded. The request runs on the IO scheduler, the result is observed on the main thread, and
 * the subscription is kept in mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.MineSettingContract;
import com.nordelin.tjmy.mvp.model.MineSettingModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineSettingPresenter extends BasePrensenterImpl<MineSettingContract.View> implements MineSettingContract.Presenter {
    private final MineSettingModel model = new MineSettingModel();

    public MineSettingPresenter(MineSettingContract.View view) {
        super(view);
        // Registers this presenter with the view once super(view) has returned, so the view
        // receives a presenter whose base setup is complete.
        view.setPresenter(this);
    }

    @Override
    public void logoff() {
        mSubscription.add(model.logoff()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Code 0 means success. Any other code shows the server's msg instead of
                        // calling logoffRet, and a failed stream goes to getError.
                        if (response.code == 0)
                            mView.logoffRet();
                        else
                            mView.showMsg(response.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
