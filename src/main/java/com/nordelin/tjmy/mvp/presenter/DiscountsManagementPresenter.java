/*
 * Loads and saves a discount detail for a view through DiscountsManagementModel, each call a
 * one-shot request whose subscription joins the inherited mSubscription. Both requests are
 * subscribed on the IO scheduler and observed on the Android main thread, so the view callbacks
 * run on the UI thread. A load hands the view only a non-null data payload, and a save reports
 * back only for response code 0; neither method depends on the other having run first.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.bean.callback.DiscountDetailBean;
import com.nordelin.tjmy.mvp.contract.DiscountsManagementContract;
import com.nordelin.tjmy.mvp.model.DiscountsManagementModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscountsManagementPresenter extends BasePrensenterImpl<DiscountsManagementContract.View> implements DiscountsManagementContract.Presenter {
    /**
     * One model per presenter, created with it; both requests below go through this instance.
     */
    private DiscountsManagementModel model = new DiscountsManagementModel();

    public DiscountsManagementPresenter(DiscountsManagementContract.View view) {
        super(view);
    }

    @Override
    public void getDiscountDetail() {
            mSubscription.add(model.getDiscountDetail()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<DiscountDetailBean>>() {
                        @Override
                        public void onNext(BaseNordelinResponse<DiscountDetailBean> discountDetailBeanBaseNordelinResponse) {
                            // A response without data produces no view callback at all, so the
                            // view keeps whatever it showed before.
                            if (discountDetailBeanBaseNordelinResponse.data != null) {
                                mView.getDiscountDetailRet(discountDetailBeanBaseNordelinResponse.data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }, mContext)));
    }

    @Override
    public void saveDiscountDetail(String detail) {
        // The detail string is handed to the model as is; the presenter does not check, trim or
        // store it.
        mSubscription.add(model.saveDiscountDetail(detail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse nothing) {
                        // Only code 0 is reported as saved; the rest of the body is not read.
                        if (nothing.code == 0) mView.saveDiscountDetailRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
