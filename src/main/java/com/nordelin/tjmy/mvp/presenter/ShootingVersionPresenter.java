/*
 * Fetches the list of shooting versions for a given type and hands it to the view. The request
 * runs on RxJava's IO scheduler, its callbacks are observed on the Android main thread, and the
 * subscription is added to the inherited mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.ShootingVersionContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.ShootingVersionBean;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拍摄版本列表
 */
public class ShootingVersionPresenter extends BasePrensenterImpl<ShootingVersionContract.View> implements ShootingVersionContract.Presenter {

    public ShootingVersionPresenter(ShootingVersionContract.View view) {
        super(view);
    }

    @Override
    public void getShootingVersions(String type) {
        mSubscription.add(BaseClient.getNordelinApi().getShootingVersions(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<ShootingVersionBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<ShootingVersionBean>> response) {
                        ToolUtils.cancelDialog2();
                        // The list reaches the view only when code is 0 and data is non-null. Any
                        // other response ends after cancelDialog2 with no view callback, while a
                        // thrown error goes to getError.
                        if (response.code == 0 && response.data != null) mView.getShootingVersionsRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
