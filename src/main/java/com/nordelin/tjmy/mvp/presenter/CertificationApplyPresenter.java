/*
 * Drives a certification application made of two image uploads and the final identity application.
 * Each request goes straight through the shared API client, runs on an IO thread and is observed
 * on the main thread. Upload results return the server's file data through uploadFileRet, while
 * the application reports success only through applyIdentityRet. Every error path calls
 * ToolUtils.cancelDialog2, and none of them calls the view.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.UploadFileBean;
import com.nordelin.tjmy.mvp.contract.CertificationApplyContract;
import com.nordelin.tjmy.utils.ToolUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;

public class CertificationApplyPresenter extends BasePrensenterImpl<CertificationApplyContract.View> implements CertificationApplyContract.Presenter {
    public CertificationApplyPresenter(CertificationApplyContract.View view) {
        super(view);
    }

    @Override
    public void uploadBusinessLicense(File file) {
        mSubscription.add(BaseClient.getNordelinApi().uploadBusinessLicense(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UploadFileBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UploadFileBean> response) {
                        // Unlike applyIdentity, this success path neither checks data for null nor
                        // calls cancelDialog2.
                        mView.uploadFileRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    @Override
    public void uploadBusinessCard(File file) {
        // This uses the same multipart form as the licence upload but goes to the business-card
        // call. Both uploads land in the same uploadFileRet callback, so the view cannot tell from
        // it which upload finished.
        mSubscription.add(BaseClient.getNordelinApi().uploadBusinessCard(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UploadFileBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UploadFileBean> response) {
                        mView.uploadFileRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    @Override
    public void applyIdentity(long identityId, String jsonExtras) {
        mSubscription.add(BaseClient.getNordelinApi().applyIdentity(identityId, jsonExtras)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The dialog is closed for any response. applyIdentityRet then fires only
                        // when code is 0, so a nonzero code ends without any view callback.
                        ToolUtils.cancelDialog2();
                        if (response.code == 0) mView.applyIdentityRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }
}
