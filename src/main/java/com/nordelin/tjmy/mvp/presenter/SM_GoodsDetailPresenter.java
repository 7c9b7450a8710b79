/*
 * Backs the supply-chain product detail screen: it loads one product and runs the online, offline,
 * delete and stick actions on it. Each method makes one model call on the io scheduler, reports to
 * the view on the main thread, and has an empty onError, so failures are silent. None of the
 * action callbacks check the response code, so any response that arrives is reported as success.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.bean.callback.UnionProductDetailBean;
import com.nordelin.tjmy.mvp.contract.SM_GoodsDetailContract;
import com.nordelin.tjmy.mvp.model.SM_GoodsDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SM_GoodsDetailPresenter extends BasePrensenterImpl<SM_GoodsDetailContract.View> implements SM_GoodsDetailContract.Presenter {

    private SM_GoodsDetailModel model = new SM_GoodsDetailModel();

    public SM_GoodsDetailPresenter(SM_GoodsDetailContract.View mView) {
        super(mView);
    }

    @Override
    public void getUnionProductDetail(long productId) {
        // data is passed on even when it is null, so getUnionProductDetailRet must handle a
        // missing product.
        mSubscription.add(model.getUnionProductDetail(productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<UnionProductDetailBean>>(new NordelinNetListener<BaseNordelinResponse<UnionProductDetailBean>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<UnionProductDetailBean> unionProductDetailBeanBaseNordelinResponse) {
                        mView.getUnionProductDetailRet(unionProductDetailBeanBaseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void onlineSMGoods(String productId) {
        // This takes the product id as a String, while the detail and stick requests take a long.
        // onlineSMGoodsRet fires for any response that arrives.
        mSubscription.add(model.onlineSMGoods(productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {

                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.onlineSMGoodsRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void offlineSMGoods(String productId) {
        // Same pattern as onlineSMGoods: String id, and the view callback fires without checking
        // the response code.
        mSubscription.add(model.offlineSMGoods(productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {

                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.offlineSMGoodsRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void deleteSMGoods(String productId) {
        // deleteSMGoodsRet fires for any response that arrives, so a server-side refusal still
        // reads as deleted to the view.
        mSubscription.add(model.deleteSMGoods(productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {

                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.deleteSMGoodsRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void stickSMGoods(long productId) {
        // This takes a long id. The view method called here is stickSMGoods itself, not a name
        // ending in Ret, and it fires without a code check.
        mSubscription.add(model.stickSMGoods(productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {

                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.stickSMGoods();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
