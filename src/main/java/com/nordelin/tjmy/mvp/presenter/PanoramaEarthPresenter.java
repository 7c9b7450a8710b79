/*
 * Loads the distribution data for the panorama earth screen by calling the API client directly,
 * with no model class and no parameters. The list reaches the view only for code 0 with non-null
 * data, and cancelDialog2 runs on every reply and error.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.PanoramaEarthContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.DistributeDataBean;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全景地球
 */
public class PanoramaEarthPresenter extends BasePrensenterImpl<PanoramaEarthContract.View> implements PanoramaEarthContract.Presenter {

    public PanoramaEarthPresenter(PanoramaEarthContract.View view) {
        super(view);
    }

    @Override
    public void getDistributeData() {
        // The request takes no arguments, so repeated calls fetch the same resource. Each call
        // adds another subscription to mSubscription.
        mSubscription.add(BaseClient.getNordelinApi().getDistributeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<DistributeDataBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<DistributeDataBean>> response) {
                        // The dialog is cancelled before the code check, so a non-zero code closes
                        // it without any view callback.
                        ToolUtils.cancelDialog2();
                        if (response.code == 0 && response.data != null) mView.getDistributeDataRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
