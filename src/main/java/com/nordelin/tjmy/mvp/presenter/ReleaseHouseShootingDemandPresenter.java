/*
 * Submits a house-shooting request made of address, description, name and phone through the model,
 * on the io scheduler, and tells the view on the main thread only when the server reports success.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.mvp.contract.ReleaseHouseShootingDemandContract;
import com.nordelin.tjmy.mvp.model.ReleaseHouseShootingDemandModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReleaseHouseShootingDemandPresenter extends BasePrensenterImpl<ReleaseHouseShootingDemandContract.View> implements ReleaseHouseShootingDemandContract.Presenter{

    private ReleaseHouseShootingDemandModel model = new ReleaseHouseShootingDemandModel();

    public ReleaseHouseShootingDemandPresenter(ReleaseHouseShootingDemandContract.View mView) {
        super(mView);
    }

    @Override
    public void commitHouseShootingDemand(String address, String description, String name, String phone) {
        // The view hears only about success: a response code other than 0 and any error both end
        // without a view call, so a waiting screen gets no failure signal from here.
        mSubscription.add(model.commitHouseShootingDemand(address, description, name, phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {

                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        if (baseNordelinResponse.code == 0) mView.commitHouseShootingDemandRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
