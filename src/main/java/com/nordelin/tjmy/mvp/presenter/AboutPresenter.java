/*
 * Fetches about-screen details and hands them to the view. getAboutDetail sends the given params
 * through the model's version-check request on the IO scheduler, switches to the main thread, and
 * passes the AboutBean to setAboutDetail or any error to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.AboutBean;
import com.nordelin.tjmy.mvp.contract.AboutContract;
import com.nordelin.tjmy.mvp.model.SealsModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutPresenter extends BasePrensenterImpl<AboutContract.View> implements AboutContract.Presenter {
    private final SealsModel model = new SealsModel();

    public AboutPresenter(AboutContract.View view) {
        super(view);
        // The presenter registers itself with its view during construction.
        view.setPresenter(this);
    }

    @Override
    public void getAboutDetail(HashMap<String, String> params) {
        // Added to mSubscription so it is held together with the presenter's other subscriptions.
        mSubscription.add(model.getVersionCheck(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AboutBean>() {
                    @Override
                    public void onNext(AboutBean data) {
                        mView.setAboutDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
