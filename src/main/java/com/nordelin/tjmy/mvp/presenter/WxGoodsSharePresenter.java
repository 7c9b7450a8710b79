/*
 * Supports sharing a work's goods as a mini program code. One call loads the store info and the
 * other requests a code for an appId and page path. The code request closes the progress dialog
 * and reports every unusable response as an error. The store call only forwards usable data.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjmy.bean.callback.WxStoreBean;
import com.nordelin.tjmy.mvp.contract.WxGoodsShareContract;
import com.nordelin.tjmy.mvp.model.WxGoodsShareModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作品商品的小程序码分享
 */
public class WxGoodsSharePresenter extends BasePrensenterImpl<WxGoodsShareContract.View> implements WxGoodsShareContract.Presenter {
    /**
     * Assigned in the constructor, after super(view).
     */
    private WxGoodsShareModel model;

    public WxGoodsSharePresenter(WxGoodsShareContract.View view) {
        super(view);
        model = new WxGoodsShareModel();
    }

    @Override
    public void getWxStoreInfo() {
        // Takes no parameters and delivers the store bean on the main thread.
        mSubscription.add(model.getWxStoreInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxStoreBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxStoreBean> response) {
                        // Needs code 0 and non-null data; otherwise nothing reaches the view.
                        if (response.code == 0 && response.data != null) {
                            mView.getWxStoreInfoRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getWxMiniProgramCode(String appId, String path) {
        // appId and path are forwarded unchanged to the model.
        mSubscription.add(model.getWxMiniProgramCode(appId, path).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxMiniProgramCodeBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxMiniProgramCodeBean> response) {
                        // Hidden first so the dialog closes for both success and failure
                        // responses.
                        mView.hidingProgressDialog();
                        if (response.code == 0 && response.data != null) {
                            mView.getWxMiniProgramCodeRet(response.data);
                        } else {
                            // Any response that is not code 0 with data becomes an error,
                            // including code 0 with null data. The exception's message is whatever
                            // msg the server sent.
                            mView.getError(new IllegalStateException(response.msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
