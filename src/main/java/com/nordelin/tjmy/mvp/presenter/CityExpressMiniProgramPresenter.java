/*
 * Reads and saves the mini-program settings of the city-express store by calling the shared API
 * client directly. Both requests run on an IO thread and deliver on the main thread. Both close
 * the dialog through ToolUtils.cancelDialog2 on success and failure alike, and neither reports
 * errors to the view.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.WxStoreBean;
import com.nordelin.tjmy.mvp.contract.CityExpressMiniProgramContract;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 同城快送小程序设置
 */
public class CityExpressMiniProgramPresenter extends BasePrensenterImpl<CityExpressMiniProgramContract.View> implements CityExpressMiniProgramContract.Presenter {
    public CityExpressMiniProgramPresenter(CityExpressMiniProgramContract.View view) {
        super(view);
    }

    @Override
    public void getWxStoreInfo() {
        mSubscription.add(BaseClient.getNordelinApi().getWxStoreInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxStoreBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxStoreBean> response) {
                        ToolUtils.cancelDialog2();
                        // A null payload is replaced with a fresh WxStoreBean. The view is
                        // therefore always called on success, never receives null, and sees
                        // whatever defaults an empty bean holds.
                        mView.getWxStoreInfoRet(response.data == null ? new WxStoreBean() : response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    @Override
    public void saveWxStoreInfo(String appId, String originId, String path) {
        // appId, originId and path are sent exactly as given, and no field is checked here, so
        // blank values reach the server.
        mSubscription.add(BaseClient.getNordelinApi().saveWxStoreInfo(appId, originId, path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        // saveWxStoreInfoRet carries no data and fires only for code 0. Any other
                        // code closes the dialog and stops there.
                        if (response.code == 0) mView.saveWxStoreInfoRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }
}
