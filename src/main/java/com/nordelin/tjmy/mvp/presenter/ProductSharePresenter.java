/*
 * Fetches share content for a product through a SealsModel and passes the ProductShareBean to the
 * view. The request runs on the io scheduler, is observed on the Android main thread and is held
 * in the inherited mSubscription. The SealsSubscriber unwraps the bean, so onNext receives it
 * directly, and errors go to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.ProductShareBean;
import com.nordelin.tjmy.mvp.contract.ProductShareContract;
import com.nordelin.tjmy.mvp.model.SealsModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductSharePresenter extends BasePrensenterImpl<ProductShareContract.View> implements ProductShareContract.Presenter {

    private SealsModel model;

    /**
     * The model exists before view.setPresenter(this) hands this presenter to the view.
     */
    public ProductSharePresenter(ProductShareContract.View view) {
        super(view);
        model = new SealsModel();
        view.setPresenter(this);
    }

    @Override
    public void getShareContent(HashMap<String, String> params) {
        mSubscription.add(model.getProductShareContent(params)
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
