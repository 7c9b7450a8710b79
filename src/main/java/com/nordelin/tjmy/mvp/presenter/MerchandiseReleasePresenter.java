/*
 * Supports creating and editing a merchandise item. It loads an existing item's edit data, loads
 * the catalog options, uploads the main and detail pictures, and then adds a new item or saves an
 * existing one. Pictures are uploaded one at a time through a shared recursive helper that takes
 * the model's upload method as a Func1, reporting each result and the completion to a callback
 * instead of to the view. All requests, uploads included, run on the IO scheduler and are observed
 * on the main thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.MerchandiseCatalogOptionBean;
import com.nordelin.tjmy.bean.callback.MerchandiseEditBean;
import com.nordelin.tjmy.bean.callback.UploadFileBean;
import java.io.File;
import java.util.List;
import com.nordelin.tjmy.mvp.contract.MerchandiseReleaseContract;
import com.nordelin.tjmy.mvp.model.MerchandiseReleaseModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 发布与编辑商品
 */
public class MerchandiseReleasePresenter extends BasePrensenterImpl<MerchandiseReleaseContract.View> implements MerchandiseReleaseContract.Presenter {
    private MerchandiseReleaseModel model;

    public MerchandiseReleasePresenter(MerchandiseReleaseContract.View view) {
        super(view);
        model = new MerchandiseReleaseModel();
    }

    @Override
    public void getMerchandiseEditInfo(long commodityId) {
        mSubscription.add(model.getMerchandiseEditInfo(commodityId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MerchandiseEditBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MerchandiseEditBean> response) {
                        // Edit data reaches the view only for code 0 with data; other replies end
                        // without a callback.
                        if (response.code == 0 && response.data != null) {
                            mView.getMerchandiseEditInfoRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getMerchandiseCatalogOptions() {
        mSubscription.add(model.getMerchandiseCatalogOptions().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<MerchandiseCatalogOptionBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<MerchandiseCatalogOptionBean>> response) {
                        if (response.code == 0 && response.data != null) {
                            mView.getMerchandiseCatalogOptionsRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void uploadMerchandisePics(List<String> files, MerchandiseReleaseContract.FilesUploadCallback callback) {
        // Passes the model's upload method as a reference so both picture kinds share the same
        // sequencing logic.
        uploadOneByOne(files, callback, model::uploadMerchandisePics);
    }

    @Override
    public void uploadMerchandiseDetailPics(List<String> files, MerchandiseReleaseContract.FilesUploadCallback callback) {
        uploadOneByOne(files, callback, model::uploadMerchandiseDetailPics);
    }

    /**
     * 逐张上传：每传完一张就从列表移除并回调，列表为空即全部完成
     */
    private void uploadOneByOne(List<String> files, MerchandiseReleaseContract.FilesUploadCallback callback,
                                Func1<File, Observable<BaseNordelinResponse<UploadFileBean>>> upload) {
        // An empty list means every file is done, so onSuccess fires here; a call that starts with
        // an empty list therefore completes at once, without any request.
        if (files.isEmpty()) {
            callback.onSuccess();
            return;
        }
        // Always uploads the head of the list; the list itself is the progress marker, so files
        // must be mutable and must not be changed elsewhere while uploading.
        String path = files.get(0);
        mSubscription.add(upload.call(new File(path)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UploadFileBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UploadFileBean> response) {
                        if (response.code == 0 && response.data != null) {
                            // remove(Object) drops the first equal entry, which is the head just
                            // uploaded even if the same path appears twice. Example with [a, b]: a
                            // succeeds, the list becomes [b], onItemUploadDone gets a's data, the
                            // recursion uploads b, the list becomes empty and the next call
                            // reaches onSuccess.
                            files.remove(path);
                            callback.onItemUploadDone(response.data);
                            uploadOneByOne(files, callback, upload);
                        } else {
                            // On failure the path stays at the head and the chain stops, so
                            // calling again with the same list retries from that file; files
                            // already done are not resent.
                            callback.onError(new IllegalStateException(response.msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }
                }, mContext)));
    }

    @Override
    public void addMerchandise(long catalogId, String picUrls, String title, String detail, double originalPrice, double discountedPrice, int stockQuantity, int limitedQuantity, String startTime, String endTime, String notes) {
        // All fields go to the model unchanged; prices are doubles and picUrls is one string, so
        // no validation or formatting happens here.
        mSubscription.add(model.addMerchandise(catalogId, picUrls, title, detail, originalPrice, discountedPrice, stockQuantity, limitedQuantity, startTime, endTime, notes).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The progress dialog is hidden on every reply, then addMerchandiseRet
                        // fires only for code 0; a non-zero code gives no further callback.
                        mView.hidingProgressDialog();
                        if (response.code == 0) {
                            mView.addMerchandiseRet();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void saveMerchandise(long commodityId, long catalogId, String picUrls, String title, String detail, double originalPrice, double discountedPrice, int stockQuantity, int limitedQuantity, String startTime, String endTime, String notes) {
        // Same as addMerchandise, plus the commodityId of the item being edited, and reports
        // through saveMerchandiseRet.
        mSubscription.add(model.saveMerchandise(commodityId, catalogId, picUrls, title, detail, originalPrice, discountedPrice, stockQuantity, limitedQuantity, startTime, endTime, notes).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.hidingProgressDialog();
                        if (response.code == 0) {
                            mView.saveMerchandiseRet();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
