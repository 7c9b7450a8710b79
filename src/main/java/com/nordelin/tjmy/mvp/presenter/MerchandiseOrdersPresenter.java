/*
 * Loads paged merchandise order lists, filtered by a search string and order states, for the buyer
 * or the merchant side. Both methods run their model request on the IO scheduler, observe on the
 * main thread and give the whole Pagelist to setOrders, so one view can show either list. A reply
 * with a non-zero code or no data is turned into an IllegalStateException carrying the server
 * message and sent to getError, the same way as a network error.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.contract.MerchandiseOrdersContract;
import com.nordelin.tjmy.mvp.model.MerchandiseOrdersModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品订单列表（买家与商家）
 */
public class MerchandiseOrdersPresenter extends BasePrensenterImpl<MerchandiseOrdersContract.View> implements MerchandiseOrdersContract.Presenter {
    private MerchandiseOrdersModel model;

    public MerchandiseOrdersPresenter(MerchandiseOrdersContract.View view) {
        super(view);
        model = new MerchandiseOrdersModel();
    }

    @Override
    public void getMerchandiseOrders(String q, String orderStates, int pageNum, int pageSize) {
        // orderStates is a single string passed through as is; the presenter does not split or
        // check it, and keeps no page counter of its own.
        mSubscription.add(model.getMerchandiseOrders(q, orderStates, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<MerchandiseOrderBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<MerchandiseOrderBean>> response) {
                        if (response.code == 0 && response.data != null) {
                            mView.setOrders(response.data);
                        } else {
                            mView.getError(new IllegalStateException(response.msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getMerchantMerchandiseOrders(String q, String orderStates, int pageNum, int pageSize) {
        // Same handling as the buyer list; only the model call differs, so both lists land in
        // setOrders and the callback itself does not say which one answered.
        mSubscription.add(model.getMerchantMerchandiseOrders(q, orderStates, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<MerchandiseOrderBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<MerchandiseOrderBean>> response) {
                        if (response.code == 0 && response.data != null) {
                            mView.setOrders(response.data);
                        } else {
                            mView.getError(new IllegalStateException(response.msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
