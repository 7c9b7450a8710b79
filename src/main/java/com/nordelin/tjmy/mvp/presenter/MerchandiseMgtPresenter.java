/*
 * Lists a merchant's merchandise by type, with a search string and paging, and changes the state
 * of merchandise in bulk: putting items online, taking them offline, or deleting them. Every call
 * sends a model request on the IO scheduler, observes it on the main thread and adds the
 * subscription to mSubscription. The listing reports both server failures and network errors
 * through getError. The three bulk actions report only network errors there and signal success
 * through their own parameterless callbacks.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.MerchandiseBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.contract.MerchandiseMgtContract;
import com.nordelin.tjmy.mvp.model.MerchandiseMgtModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商户商品管理：在售、仓库中、已售罄的商品，上架、下架、删除
 */
public class MerchandiseMgtPresenter extends BasePrensenterImpl<MerchandiseMgtContract.View> implements MerchandiseMgtContract.Presenter {
    private MerchandiseMgtModel model;

    public MerchandiseMgtPresenter(MerchandiseMgtContract.View view) {
        super(view);
        model = new MerchandiseMgtModel();
    }

    @Override
    public void getMerchandises(int type, String q, int pageNum, int pageSize) {
        // type, q, pageNum and pageSize go to the model unchanged; the presenter keeps no paging
        // state, so the caller tracks which page comes next.
        mSubscription.add(model.getMerchandises(type, q, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<MerchandiseBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<MerchandiseBean>> response) {
                        // The whole Pagelist is handed over, not just its list, so the view also
                        // gets the paging fields. A non-zero code or missing data becomes an
                        // IllegalStateException carrying the server message. For example, a reply
                        // with code 1 and some msg text shows that text through getError.
                        if (response.code == 0 && response.data != null) {
                            mView.setMerchandises(response.data);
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
    public void onlineMerchandises(String commodityIds) {
        // commodityIds is one string covering all selected items and is passed through without
        // parsing.
        mSubscription.add(model.onlineMerchandises(commodityIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Only code 0 triggers the callback; a non-zero code ends silently, with
                        // no getError call.
                        if (response.code == 0) {
                            mView.onlineMerchandisesRet();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void offlineMerchandises(String commodityIds) {
        mSubscription.add(model.offlineMerchandises(commodityIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        if (response.code == 0) {
                            mView.offlineMerchandisesRet();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void deleteMerchandises(String commodityIds) {
        mSubscription.add(model.deleteMerchandises(commodityIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Same pattern as the online and offline actions: the callback carries no
                        // data, so the updated list has to come from a new getMerchandises call.
                        if (response.code == 0) {
                            mView.deleteMerchandisesRet();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
