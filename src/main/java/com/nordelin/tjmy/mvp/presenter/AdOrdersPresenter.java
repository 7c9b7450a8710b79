/*
 * Loads one page of ad orders, filtered by the query q, from AdOrdersModel, and hands the page's
 * list and last-page flag to the view. The request runs on the IO scheduler and delivers on the
 * main thread, and its subscription is kept in the base class's mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.AdOrderBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.contract.AdOrdersContract;
import com.nordelin.tjmy.mvp.model.AdOrdersModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 广告投放订单（分页）
 */
public class AdOrdersPresenter extends BasePrensenterImpl<AdOrdersContract.View> implements AdOrdersContract.Presenter {
    private AdOrdersModel model = new AdOrdersModel();

    public AdOrdersPresenter(AdOrdersContract.View view) {
        super(view);
    }

    @Override
    public void getAdOrders(String q, int pageNum, int pageSize) {
        mSubscription.add(model.getAdOrders(q, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<AdOrderBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<AdOrderBean>> response) {
                        // Delivery depends on non-null data, not on the response code, and null
                        // data produces no view call at all. When data is present, list and
                        // isLastPage are forwarded as they are, so the caller can tell whether
                        // another page exists.
                        if (response.data != null) {
                            mView.getAdOrdersRet(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
