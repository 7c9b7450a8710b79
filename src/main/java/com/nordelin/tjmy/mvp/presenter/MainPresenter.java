/*
 * Asks the model for app update information and hands it to the view. The request runs on the IO
 * scheduler and the reply is handled on the main thread. Only a code of 0 reaches
 * getUpdateInfoRet; both non-zero codes and errors end without any view call.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.UpdateInfoBean;
import com.nordelin.tjmy.mvp.contract.MainContract;
import com.nordelin.tjmy.mvp.model.MainModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePrensenterImpl<MainContract.View> implements MainContract.Presenter {
    private final MainModel model = new MainModel();

    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void getUpdateInfo() {
        mSubscription.add(model.getUpdateInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UpdateInfoBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UpdateInfoBean> response) {
                        // data is passed as is, so getUpdateInfoRet can receive null when the
                        // reply carries code 0 but no body.
                        if (response.code == 0)
                            mView.getUpdateInfoRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 检查更新失败不打扰用户
                    }
                }, mContext)));
    }
}
