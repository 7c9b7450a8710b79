/*
 * Loads, deletes and updates a single rental listing by its id. Each method makes one model call
 * on the io scheduler, handles the result on the main thread, and keeps the subscription in
 * mSubscription. All three onError bodies are empty, so the view is told only about responses that
 * arrive, never about failures.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.bean.callback.RentingDetailBean;
import com.nordelin.tjmy.mvp.contract.RentingHouseContract;
import com.nordelin.tjmy.mvp.model.RentingHouseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RentingHousePresenter extends BasePrensenterImpl<RentingHouseContract.View> implements RentingHouseContract.Presenter {

    private RentingHouseModel model = new RentingHouseModel();

    public RentingHousePresenter(RentingHouseContract.View mView) {
        super(mView);
    }

    @Override
    public void getRentingDetail(long id) {
        // The detail reaches getRentingDetailRet only when data is non-null; a response without
        // data is dropped and the view gets no callback.
        mSubscription.add(model.getRentingDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<RentingDetailBean>>(new NordelinNetListener<BaseNordelinResponse<RentingDetailBean>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<RentingDetailBean> rentingDetailBeanBaseNordelinResponse) {
                        if (rentingDetailBeanBaseNordelinResponse.data != null) {
                            mView.getRentingDetailRet(rentingDetailBeanBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void deleteRentingDetail(long id) {
        // deleteRentingDetailRet fires for any response that arrives, and its code is not checked,
        // so a server-side refusal still looks like a successful delete to the view.
        mSubscription.add(model.deleteRentingDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {

                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.deleteRentingDetailRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void setRentingDetail(long id, float rentalPrice, float area, String rentalMode, int roomNum, int hallNum, int bathroomNum, String orientation, String renovation) {
        // All fields are passed to the model as given, with no validation here. As with delete,
        // setRentingDetailRet fires without a code check.
        mSubscription.add(model.setRentingDetail(id, rentalPrice, area, rentalMode, roomNum, hallNum, bathroomNum, orientation, renovation).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {

                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.setRentingDetailRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
