/*
 * Drives the agent join agreement screen by calling BaseClient's API directly. It loads the
 * retained parameter list, loads the agreement for the agent business type, and uploads the signed
 * agreement image. Each request runs on the IO scheduler, with callbacks on the Android main
 * thread. The agreement fetch and the upload close the ToolUtils loading dialog in both onNext and
 * onError, while the parameter list closes it only in onError. In all three, onError only closes
 * the dialog and does not call the view.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.JoinAgreementBean;
import com.nordelin.tjmy.bean.callback.RetainedParamBean;
import com.nordelin.tjmy.mvp.contract.JoinAgreementContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.ui.activity.JoinAgreementActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * 代理入驻协议：签名后的协议图片上传保存
 */
public class JoinAgreementPresenter extends BasePrensenterImpl<JoinAgreementContract.View> implements JoinAgreementContract.Presenter {
    /**
     * The same business type selects the agreement in getJoinAgreement and tags the upload in
     * saveJoinAgreement, so both refer to one kind of agreement.
     */
    private static final String BIZ_TYPE = JoinAgreementActivity.BizType.AGENT;

    public JoinAgreementPresenter(JoinAgreementContract.View view) {
        super(view);
    }

    @Override
    public void getRetainedParamList() {
        mSubscription.add(BaseClient.getNordelinApi().getRetainedParamList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<RetainedParamBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<RetainedParamBean>> response) {
                        // data is forwarded even when it is null, and the code is not checked.
                        mView.getRetainedParamListRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    @Override
    public void getJoinAgreement() {
        mSubscription.add(BaseClient.getNordelinApi().getJoinAgreement(BIZ_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<JoinAgreementBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<JoinAgreementBean> response) {
                        ToolUtils.cancelDialog2();
                        // The dialog is closed first; data is then passed as is, including null,
                        // without a code check.
                        mView.getJoinAgreementRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    @Override
    public void saveJoinAgreement(File file) {
        // The upload is multipart: a part named file carries the image as image/png under the
        // file's own name, plus a text/plain body holding BIZ_TYPE. OkHttp reads the file only
        // when the body is written, so the file must still exist when the IO thread sends it. A
        // null file fails at getName here, before any request starts.
        mSubscription.add(BaseClient.getNordelinApi().saveJoinAgreement(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file)),
                RequestBody.create(MediaType.parse("text/plain"), BIZ_TYPE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        // Only code 0 counts as saved, and the callback carries no data. Any other
                        // code only closes the dialog.
                        if (response.code == 0) mView.saveJoinAgreementRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }
}
