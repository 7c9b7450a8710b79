/*
 * Requests share material for a product through GoodsShareModel: a poster string and a WeChat mini
 * program code. Each request runs on the IO scheduler and returns on the Android main thread.
 * Every onNext first hides the progress dialog, whatever the code, and only code 0 with non-null
 * data reaches the result callback; onError goes to getError without a hide call here.
 * getGoodsPoster takes the app id from its caller, while getWxMiniProgramCode uses the class
 * constant WX_APP_ID.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjmy.mvp.contract.GoodsShareContract;
import com.nordelin.tjmy.mvp.model.GoodsShareModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分享商品：商品海报与小程序码
 */
public class GoodsSharePresenter extends BasePrensenterImpl<GoodsShareContract.View> implements GoodsShareContract.Presenter {
    private GoodsShareModel model;

    public GoodsSharePresenter(GoodsShareContract.View view) {
        super(view);
        model = new GoodsShareModel();
    }

    @Override
    public void getGoodsPoster(long productId, String appId, String path) {
        // productId, appId and path go to the model unchanged, and the poster comes back as a
        // String.
        mSubscription.add(model.getGoodsPoster(productId, appId, path).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<String>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<String> response) {
                        // Hidden before the code check, so a rejected response also closes the
                        // dialog.
                        mView.hidingProgressDialog();
                        if (response.code == 0 && response.data != null) {
                            mView.getGoodsPosterRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getWxMiniProgramCode(String path) {
        // Only path comes from the caller; the app id is the WX_APP_ID constant declared at the
        // end of the class.
        mSubscription.add(model.getWxMiniProgramCode(WX_APP_ID, path).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxMiniProgramCodeBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxMiniProgramCodeBean> response) {
                        mView.hidingProgressDialog();
                        if (response.code == 0 && response.data != null) {
                            mView.getWxMiniProgramCodeRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /** 商品所在小程序的 appId，与海报请求所用的相同 */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
