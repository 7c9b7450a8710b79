/*
 * Sets the workspace cover image in one of two ways: by uploading a local file as multipart form
 * data, or by selecting an existing cover by id. Both calls follow the same flow: the request runs
 * on the IO scheduler, callbacks arrive on the main thread, and the subscription is kept in
 * mSubscription. Both report the resulting image URL through editWorkspaceCoverRet, so the view
 * handles either path with one callback.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.SpaceCoverBean;
import com.nordelin.tjmy.mvp.contract.SpaceImageMgtContract;
import com.nordelin.tjmy.utils.ToolUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;

/**
 * 空间背景图：上传自己的图片，或选用推荐的
 */
public class SpaceImageMgtPresenter extends BasePrensenterImpl<SpaceImageMgtContract.View> implements SpaceImageMgtContract.Presenter {
    public SpaceImageMgtPresenter(SpaceImageMgtContract.View view) {
        super(view);
    }

    @Override
    public void uploadWorkspaceCover(File file) {
        mSubscription.add(BaseClient.getNordelinApi().uploadWorkspaceCover(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SpaceCoverBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SpaceCoverBean> response) {
                        ToolUtils.cancelDialog2();
                        // Only data is checked here, not code; when data is non-null, its URL is
                        // passed to the view.
                        if (response.data != null)
                            mView.editWorkspaceCoverRet(response.data.getUrl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only cancelDialog2 runs; the view receives no callback.
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    /**
     * Takes the same response path as the upload, so the view cannot tell which of the two calls
     * produced the URL.
     */
    @Override
    public void selectWorkspaceCover(long id) {
        mSubscription.add(BaseClient.getNordelinApi().selectWorkspaceCover(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SpaceCoverBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SpaceCoverBean> response) {
                        ToolUtils.cancelDialog2();
                        if (response.data != null)
                            mView.editWorkspaceCoverRet(response.data.getUrl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }
}
