/*
 * Drives adding and editing a shop product. It loads freight templates, the SKU list and
 * categories, creates goods, updates an SPU, and uploads an image given by its OSS URL. All six
 * calls share one pipeline: the model's Observable runs on io, results arrive on the main thread,
 * and the subscription is kept in mSubscription. The three loading calls need code 0 and non-null
 * data. Add and update need only code 0, and they hide the progress dialog first. The upload
 * passes its URL back with the result.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.FreightTemplateBean;
import com.nordelin.tjmy.bean.callback.WxAddGoodsBean;
import com.nordelin.tjmy.bean.callback.WxImgUploadBean;
import com.nordelin.tjmy.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjmy.bean.callback.WxSkuGetListBean;
import com.nordelin.tjmy.bean.callback.WxSpuGetListBean;
import com.nordelin.tjmy.bean.callback.WxUpdateSpuBean;
import com.nordelin.tjmy.bean.request.FreightTemplateGetListReqData;
import com.nordelin.tjmy.bean.request.WxAddGoodsReqData;
import com.nordelin.tjmy.bean.request.WxImgUploadReqData;
import com.nordelin.tjmy.bean.request.WxSkuGetListReqData;
import com.nordelin.tjmy.bean.request.WxUpdateSpuReqData;
import java.util.List;
import com.nordelin.tjmy.mvp.contract.WxEditGoodsContract;
import com.nordelin.tjmy.mvp.model.WxEditGoodsModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新增与编辑小店商品：运费模板、SKU、图片上传
 */
public class WxEditGoodsPresenter extends BasePrensenterImpl<WxEditGoodsContract.View> implements WxEditGoodsContract.Presenter {
    /**
     * Assigned in the constructor, after super(view).
     */
    private WxEditGoodsModel model;

    public WxEditGoodsPresenter(WxEditGoodsContract.View view) {
        super(view);
        model = new WxEditGoodsModel();
    }

    @Override
    public void getFreightTemplates() {
        // Takes no parameters; the model supplies whatever the request needs.
        mSubscription.add(model.getFreightTemplates().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<FreightTemplateBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<FreightTemplateBean>> response) {
                        // A non-zero code or missing list leaves the view without a callback and
                        // without an error.
                        if (response.code == 0 && response.data != null) {
                            mView.getFreightTemplatesRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getWxSkuList(WxSkuGetListReqData reqData, boolean forBoss) {
        // The request object and forBoss are forwarded unchanged.
        mSubscription.add(model.getWxSkuList(reqData, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WxSkuGetListBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxSkuGetListBean>> response) {
                        // Needs code 0 and a non-null list, like the other loading calls.
                        if (response.code == 0 && response.data != null) {
                            mView.getWxSkuListRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getWxCategories() {
        // Unlike the category selector, this variant takes no request object.
        mSubscription.add(model.getWxCategories().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WxCategoryGetListBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxCategoryGetListBean>> response) {
                        // The same rule holds here: the list is delivered only when the code is 0
                        // and data is present.
                        if (response.code == 0 && response.data != null) {
                            mView.getWxCategoriesRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void addGoodsToWx(WxAddGoodsReqData reqData, boolean forBoss) {
        // Creates the goods through the model; forBoss is forwarded as given.
        mSubscription.add(model.addGoodsToWx(reqData, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxAddGoodsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxAddGoodsBean> response) {
                        // Any response closes the dialog, whatever its code.
                        mView.hidingProgressDialog();
                        // Only the code is checked, so addGoodsToWxRet can receive null data on
                        // success.
                        if (response.code == 0) {
                            mView.addGoodsToWxRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void updateSpu(WxUpdateSpuReqData reqData, boolean forBoss) {
        // The update request and forBoss are forwarded unchanged.
        mSubscription.add(model.updateSpu(reqData, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxUpdateSpuBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxUpdateSpuBean> response) {
                        // The dialog closes before the code check, as with adding goods.
                        mView.hidingProgressDialog();
                        // Success depends on code 0 alone; data may be null.
                        if (response.code == 0) {
                            mView.updateSpuRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void uploadToWxImg(String ossUrl) {
        // ossUrl is captured by the listener, which is why the parameter must stay effectively
        // final.
        mSubscription.add(model.uploadToWxImg(ossUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxImgUploadBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxImgUploadBean> response) {
                        if (response.code == 0 && response.data != null) {
                            // Echoing ossUrl back lets the view match each result to its image.
                            // For example, with two images uploading at once, each result carries
                            // the URL it was started with.
                            mView.uploadToWxImgRet(ossUrl, response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
