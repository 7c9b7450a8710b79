/*
 * Reads and saves a team member's space rental settings, and generates a shooting discount coupon.
 * The three requests are independent, and the presenter enforces no order among them. Each one
 * runs on the IO scheduler, delivers on the main thread, calls cancelDialog2 on every outcome and
 * sends thrown errors to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.TeamSpaceRentSettingContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.SubordinateSpaceSettingBean;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 团队成员的空间出租设置
 */
public class TeamSpaceRentSettingPresenter extends BasePrensenterImpl<TeamSpaceRentSettingContract.View> implements TeamSpaceRentSettingContract.Presenter {

    public TeamSpaceRentSettingPresenter(TeamSpaceRentSettingContract.View view) {
        super(view);
    }

    @Override
    public void getSubordinateSpaceSetting(long subordinateUid) {
        // subordinateUid identifies the member whose setting is read.
        mSubscription.add(BaseClient.getNordelinApi().getSubordinateSpaceSetting(subordinateUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SubordinateSpaceSettingBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SubordinateSpaceSettingBean> response) {
                        ToolUtils.cancelDialog2();
                        // The setting reaches the view only when code is 0 and data is non-null;
                        // otherwise no view callback is made.
                        if (response.code == 0 && response.data != null) mView.getSubordinateSpaceSettingRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void saveSubordinateSpaceSetting(long subordinateUid, String storeTotalArea, String spaceRentalPrice, String couponCode) {
        // Area and price are passed as strings exactly as given, with no parsing or range check
        // here, and couponCode is likewise sent unchanged.
        mSubscription.add(BaseClient.getNordelinApi().saveSubordinateSpaceSetting(subordinateUid, storeTotalArea, spaceRentalPrice, couponCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        // saveSubordinateSpaceSettingRet carries no data, so the view learns only
                        // that code was 0.
                        if (response.code == 0) mView.saveSubordinateSpaceSettingRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void generateShootDiscountCoupon(double rate) {
        // rate is sent as a double, and the presenter does not check or limit its range.
        mSubscription.add(BaseClient.getNordelinApi().generateShootDiscountCoupon(rate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<DiscountCouponBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<DiscountCouponBean> response) {
                        ToolUtils.cancelDialog2();
                        // As with the settings read, the coupon bean is delivered only when code
                        // is 0 and data is non-null.
                        if (response.code == 0 && response.data != null) mView.generateShootDiscountCouponRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
