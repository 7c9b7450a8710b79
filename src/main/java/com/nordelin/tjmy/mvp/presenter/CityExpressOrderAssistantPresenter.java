/*
 * Manages the order assistant's store QR-code pictures: reading the current info, uploading a
 * picture and deleting one by id. Each call goes straight to the shared API client, runs on an IO
 * thread and reports on the main thread, with its subscription added to mSubscription. Upload and
 * delete signal success only by code 0 and return no data. getOrderAssistantInfo is therefore the
 * only call here that hands OrderAssistantBean content to the view.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.OrderAssistantBean;
import com.nordelin.tjmy.mvp.contract.CityExpressOrderAssistantContract;
import com.nordelin.tjmy.utils.ToolUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;

/**
 * 接单助手：店铺二维码
 */
public class CityExpressOrderAssistantPresenter extends BasePrensenterImpl<CityExpressOrderAssistantContract.View> implements CityExpressOrderAssistantContract.Presenter {
    public CityExpressOrderAssistantPresenter(CityExpressOrderAssistantContract.View view) {
        super(view);
    }

    @Override
    public void getOrderAssistantInfo() {
        mSubscription.add(BaseClient.getNordelinApi().getOrderAssistantInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<OrderAssistantBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<OrderAssistantBean> response) {
                        ToolUtils.cancelDialog2();
                        // Unlike the other two calls, the data goes to the view after the dialog
                        // closes, with no null or code check.
                        mView.getOrderAssistantInfoRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    @Override
    public void uploadOrderAssistantPic(File file) {
        mSubscription.add(BaseClient.getNordelinApi().uploadOrderAssistantPic(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0) mView.uploadOrderAssistantPicRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    @Override
    public void deleteOrderAssistantPic(long id) {
        mSubscription.add(BaseClient.getNordelinApi().deleteOrderAssistantPic(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Only a code of 0 reaches the view. This branch does not call
                        // cancelDialog2; only the error path below does.
                        if (response.code == 0) mView.deleteOrderAssistantPicRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }
}
