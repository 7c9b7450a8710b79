/*
 * Lists shop goods (SPUs) for a request and lists, delists or deletes single items. The list call
 * reports a non-zero code as an error. The three item actions take a row position that is never
 * sent to the server; it is handed back to the view on success so the view can update that row.
 * Every call runs on io and delivers on the main thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.WxSpuGetListBean;
import com.nordelin.tjmy.bean.request.WxSpuGetListReqData;
import com.nordelin.tjmy.bean.request.WxListOrDelistSpuReqData;
import com.nordelin.tjmy.bean.request.WxDeleteSpuReqData;
import java.util.List;
import com.nordelin.tjmy.mvp.contract.WxGoodsListContract;
import com.nordelin.tjmy.mvp.model.WxGoodsListModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 小店商品：按状态分页列出，上架、下架、删除
 */
public class WxGoodsListPresenter extends BasePrensenterImpl<WxGoodsListContract.View> implements WxGoodsListContract.Presenter {
    /**
     * Assigned in the constructor, after super(view).
     */
    private WxGoodsListModel model;

    public WxGoodsListPresenter(WxGoodsListContract.View view) {
        super(view);
        model = new WxGoodsListModel();
    }

    @Override
    public void getWxSpuList(WxSpuGetListReqData reqData, boolean forBoss) {
        // The request object and forBoss are forwarded unchanged.
        mSubscription.add(model.getWxSpuList(reqData, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WxSpuGetListBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxSpuGetListBean>> response) {
                        // A non-zero code becomes an IllegalStateException carrying the server's
                        // msg and goes through getError, so the view sees the failure. On success,
                        // data is passed without a null check.
                        if (response.code == 0) {
                            mView.getWxSpuListRet(response.data);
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
    public void listingSpu(int position, long productId, boolean forBoss) {
        // Only productId and forBoss reach the model; position lives in the closure. For example,
        // listingSpu(3, 1001L, false) ends in listingSpuRet(3) when the code is 0.
        mSubscription.add(model.listingSpu(productId, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // A non-zero code is dropped here without telling the view, unlike the
                        // list call.
                        if (response.code == 0) {
                            mView.listingSpuRet(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void delistingSpu(int position, long productId, boolean forBoss) {
        // Same shape as listing: the position is returned to the view, and the product id goes to
        // the model.
        mSubscription.add(model.delistingSpu(productId, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Only code 0 triggers delistingSpuRet; other codes produce no callback.
                        if (response.code == 0) {
                            mView.delistingSpuRet(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void deleteSpu(int position, long productId, boolean forBoss) {
        // Deletion follows the same pattern; the view uses the returned position to drop that row.
        mSubscription.add(model.deleteSpu(productId, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        if (response.code == 0) {
                            // As with the other item actions, a non-zero code is not reported to
                            // the view from here.
                            mView.deleteSpuRet(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
