/*
 * Product detail presenter that keeps the parent's getProductDetail and replaces only getBuyUrl.
 * It uses SealsModel.getJDShareContent instead of getPddShareContent. The result still reaches the
 * view through setShareContent as a ProductShareBean, and errors go to getError as in the parent.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.ProductShareBean;
import com.nordelin.tjmy.mvp.contract.ProductDetailContract;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 京东商品详情：购买链接走京东推广接口
 */
public class ProductJDDetailPresenter extends ProductDetailPresenter {

    public ProductJDDetailPresenter(ProductDetailContract.View view) {
        super(view);
    }

    /**
     * params：productId、type（2 领券购买）
     */
    @Override
    public void getBuyUrl(HashMap<String, String> params) {
        mSubscription.add(model.getJDShareContent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<ProductShareBean>() {
                    @Override
                    public void onNext(ProductShareBean data) {
                        mView.setShareContent(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }
}
