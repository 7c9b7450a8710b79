/*
 * Fetches two pieces of data for the SealsTb view: a type list for a given version, and the about
 * details for a map of parameters. Both follow the same path. The model's observable runs on the
 * io scheduler and is handled on the main thread, and its subscription is kept in mSubscription.
 * The data goes to a view setter and any error goes to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.AboutBean;
import com.nordelin.tjmy.bean.callback.GetTypeBean;
import com.nordelin.tjmy.mvp.contract.SealsTbContract;
import com.nordelin.tjmy.mvp.model.SealsModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Both calls use SealsSubscriber, whose listener receives the data object itself rather than a
 * BaseNordelinResponse wrapper.
 */
public class SealsTbPresenter extends BasePrensenterImpl<SealsTbContract.View> implements SealsTbContract.Presenter {

    private SealsModel model;

    public SealsTbPresenter(SealsTbContract.View view) {
        super(view);
        model = new SealsModel();
    }

    @Override
    public void getTbType(int version) {
        // version goes straight to the model and is not passed back, so setTbType receives only
        // the returned data.
        mSubscription.add(model.getTbType(version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<GetTypeBean>() {
                    @Override
                    public void onNext(GetTypeBean data) {
                        mView.setTbType(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    @Override
    public void getAboutDetail(HashMap<String, String> params) {
        // The about details come from the model's getVersionCheck, which receives params
        // unchanged; its result is passed to setAboutDetail.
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
                }, mContext, ""))
        );
    }
}
