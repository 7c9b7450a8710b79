/*
 * Fetches the help-URL data for the search screen. getSearchH5HelpUrl takes no arguments and runs
 * the model request on the io scheduler. On the main thread it passes the result to
 * setSearchH5HelpUrl, or the error to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.SearchH5HelpUrlBean;
import com.nordelin.tjmy.mvp.contract.SearchContract;
import com.nordelin.tjmy.mvp.model.SearchModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends BasePrensenterImpl<SearchContract.View> implements SearchContract.Presenter {

    private SearchModel model;

    public SearchPresenter(SearchContract.View view) {
        super(view);
        model = new SearchModel();
    }

    @Override
    public void getSearchH5HelpUrl() {
        // The subscription is added to the inherited mSubscription, the same container every
        // presenter here uses for its requests.
        mSubscription.add(model.getSearchH5HelpUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<SearchH5HelpUrlBean>() {
                    @Override
                    public void onNext(SearchH5HelpUrlBean data) {
                        mView.setSearchH5HelpUrl(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }
}
