/*
 * Places a VR shooting order on behalf of a team member, and applies a discount coupon to an
 * order. The order call sends thirteen arguments unchanged and hands its response bean to the
 * view. The coupon call takes a demand id along with the member uid and the code. Both requests
 * run on the IO scheduler, deliver on the main thread, call cancelDialog2 on every outcome and
 * send thrown errors to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.TeamVrOrderPlaceContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.PostSubordinateShootDemandBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 为团队成员下VR拍摄订单
 */
public class TeamVrOrderPlacePresenter extends BasePrensenterImpl<TeamVrOrderPlaceContract.View> implements TeamVrOrderPlaceContract.Presenter {

    public TeamVrOrderPlacePresenter(TeamVrOrderPlaceContract.View view) {
        super(view);
    }

    @Override
    public void commitSubordinateShootingDemand(long subordinateUid, String name, String phone, String address, String description, String shootVersionId, Double longitude, Double latitude, String poiName, String adCode, String area, String siteNum, String discounts) {
        // longitude and latitude are boxed Doubles, so null can be passed. All other values,
        // including numeric ones held as strings, are sent without conversion.
        mSubscription.add(BaseClient.getNordelinApi().commitSubordinateShootingDemand(subordinateUid, name, phone, address, description, shootVersionId, longitude, latitude, poiName, adCode, area, siteNum, discounts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<PostSubordinateShootDemandBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<PostSubordinateShootDemandBean> response) {
                        ToolUtils.cancelDialog2();
                        // Only code is checked, so commitSubordinateShootingDemandRet may receive
                        // null data when code is 0.
                        if (response.code == 0) mView.commitSubordinateShootingDemandRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void exchangeSubordinateDiscountCoupon(long subordinateUid, long demandId, String code) {
        // demandId and code are sent unchanged along with the member uid.
        mSubscription.add(BaseClient.getNordelinApi().exchangeSubordinateDiscountCoupon(subordinateUid, demandId, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        // A nonzero code gives no view callback, and the success callback carries
                        // no data.
                        if (response.code == 0) mView.exchangeSubordinateDiscountCouponRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
