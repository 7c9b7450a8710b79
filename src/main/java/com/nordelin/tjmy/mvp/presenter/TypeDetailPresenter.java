/*
 * Runs product searches for the category screen through SearchModel, with three entry points that
 * differ only in which model call builds the request and which view callback receives the result.
 * All three funnel into the private search helper, which subscribes on IO, delivers on the main
 * thread and records the subscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.AllProductsBean;
import com.nordelin.tjmy.mvp.contract.SearchResultContract;
import com.nordelin.tjmy.mvp.model.SearchModel;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分类商品：按分类或关键词搜索商品（自营、淘宝、京东），结果交给 SearchResultContract.View
 */
public class TypeDetailPresenter extends BasePrensenterImpl<SearchResultContract.View> implements SearchResultContract.Presenter {
    private SearchModel model = new SearchModel();

    public TypeDetailPresenter(SearchResultContract.View view) {
        super(view);
    }

    @Override
    public void getSearch(HashMap<String, String> map) {
        search(model.getSearch(map), false);
    }

    @Override
    public void getTbSearch(HashMap<String, String> map) {
        search(model.getTbSearch(map), true);
    }

    /**
     * 京东的结果与自营一样交给 setSearch
     */
    @Override
    public void getJDSearch(HashMap<String, String> map) {
        search(model.getJDSearch(map), false);
    }

    /**
     * tb picks the view callback: it is true only for getTbSearch and false for the other two, so
     * a new source needs its flag chosen here. Results go through the older subscriber pair and
     * are passed on without any code or null check.
     */
    private void search(Observable<AllProductsBean> observable, boolean tb) {
        mSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean data) {
                        if (tb)
                            mView.setTbSearch(data);
                        else
                            mView.setSearch(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
