/*
 * Sends a project id with an orientation program link through FactoryExhibitModel, on the IO
 * scheduler with the answer observed on the main thread, and keeps the subscription in the
 * inherited mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.mvp.contract.FactoryExhibitContract;
import com.nordelin.tjmy.mvp.model.FactoryExhibitModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FactoryExhibitPresenter extends BasePrensenterImpl<FactoryExhibitContract.View> implements FactoryExhibitContract.Presenter {
    private FactoryExhibitModel model = new FactoryExhibitModel();

    public FactoryExhibitPresenter(FactoryExhibitContract.View view) {
        super(view);
    }

    @Override
    public void commitOrientationProgramLink(long id, String orientationProgramLink) {
        // id and link go to the model as given; the presenter neither checks the link's format nor
        // stores it.
        mSubscription.add(model.commitOrientationProgramLink(id, orientationProgramLink)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // The view is told the link was committed for any response that reaches
                        // onNext, whatever its code.
                        mView.commitOrientationProgramLinkRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
