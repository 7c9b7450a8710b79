/*
 * Product detail presenter that overrides both of its parent's requests. Details come from
 * SealsModel.getTbProductDetail, and getBuyUrl loads coupon details from getTbCouponDetail. Both
 * use the parent's protected model, the same io-to-main-thread scheduling and a SealsSubscriber.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.TbCouponBean;
import com.nordelin.tjmy.bean.callback.ProductDetailTbBean;
import com.nordelin.tjmy.mvp.contract.ProductDetailContract;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 淘宝商品详情：详情和领券链接走淘宝接口
 */
public class ProductTbDetailPresenter extends ProductDetailPresenter {

    public ProductTbDetailPresenter(ProductDetailContract.View view) {
        super(view);
    }

    /**
     * params：productId
     */
    @Override
    public void getProductDetail(HashMap<String, String> params) {
        // The ProductDetailTbBean goes to the same setProduct method that the parent uses for a
        // ProductDetailBean.
        mSubscription.add(model.getTbProductDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<ProductDetailTbBean>() {
                    @Override
                    public void onNext(ProductDetailTbBean data) {
                        mView.setProduct(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    /**
     * params：productId、couponPrice
     */
    @Override
    public void getBuyUrl(HashMap<String, String> params) {
        // Unlike the parent and the JD subclass, the result goes to setTbCouponDetail as a
        // TbCouponBean, not to setShareContent as a ProductShareBean.
        mSubscription.add(model.getTbCouponDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<TbCouponBean>() {
                    @Override
                    public void onNext(TbCouponBean data) {
                        mView.setTbCouponDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }
}
