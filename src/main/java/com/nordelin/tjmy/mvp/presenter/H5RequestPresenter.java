/*
 * Serves the H5 page's copied-text and coupon flows through SealsModel. It checks whether a copied
 * link is a promoted product, looks up the Taobao channel authorization, and fetches Taobao
 * coupon, Pinduoduo and JD share links. Every method passes its params map to the model unchanged,
 * runs the request on the IO scheduler, observes on the Android main thread, and forwards the
 * result to one view setter or the error to getError. These use SealsSubscriber and SealsListener,
 * whose onNext receives the data object itself rather than a response wrapper, so no code or null
 * checks happen here. The methods share only the model and can be called in any order.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.TbCouponBean;
import com.nordelin.tjmy.bean.callback.CopyTxtDetailBean;
import com.nordelin.tjmy.bean.callback.ProductShareBean;
import com.nordelin.tjmy.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjmy.mvp.contract.H5RequestContract;
import com.nordelin.tjmy.mvp.model.SealsModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 复制文本识别与领券购买的请求，走 Seals 接口，结果交给当前页面
 */
public class H5RequestPresenter extends BasePrensenterImpl<H5RequestContract.View> implements H5RequestContract.Presenter {

    /**
     * One SealsModel, created in the constructor and shared by all six requests.
     */
    private SealsModel model;

    public H5RequestPresenter(H5RequestContract.View view) {
        super(view);
        model = new SealsModel();
    }

    /**
     * 识别复制的链接是否为推广商品
     */
    @Override
    public void judgeIsProductActivityByUrl(HashMap<String, String> params) {
        // The caller builds the params map, and it is passed on without changes.
        mSubscription.add(model.judgeIsProductActivityByUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<CopyTxtDetailBean>() {
                    @Override
                    public void onNext(CopyTxtDetailBean data) {
                        // The bean goes straight to the view with no inspection of its fields.
                        mView.setJudgeIsProductActivityByUrl(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    /**
     * 同上，结果直接跳转领券购买
     */
    @Override
    public void judgeIsProductActivityByUrlTwo(HashMap<String, String> params) {
        // Same model call and params as judgeIsProductActivityByUrl; only the view callback
        // differs. The caller chooses the follow-up by choosing which of the two methods to call.
        mSubscription.add(model.judgeIsProductActivityByUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<CopyTxtDetailBean>() {
                    @Override
                    public void onNext(CopyTxtDetailBean data) {
                        mView.setJudgeIsProductActivityByUrlTwo(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    /**
     * 查询淘宝渠道授权（special_id 为 0 时未授权）
     */
    @Override
    public void findTaoBaoSidAndRidApi(HashMap<String, String> params) {
        // The authorization result is passed on unchecked, so reading special_id is left to the
        // view.
        mSubscription.add(model.findTaoBaoSidAndRidApi(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<TaobaoSidAndRidBean>() {
                    @Override
                    public void onNext(TaobaoSidAndRidBean data) {
                        mView.setTaoBaoSidAndRidApi(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    /**
     * 淘宝领券链接
     */
    @Override
    public void getTbCouponDetail(HashMap<String, String> params) {
        // The TbCouponBean returned for the params goes to setTbCouponDetail unchanged.
        mSubscription.add(model.getTbCouponDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<TbCouponBean>() {
                    @Override
                    public void onNext(TbCouponBean data) {
                        mView.setTbCouponDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    /**
     * 拼多多推广链接
     */
    @Override
    public void getPddShareContent(HashMap<String, String> params) {
        // Both this request and getJDShareContent yield a ProductShareBean; they differ only in
        // the model call and the view setter.
        mSubscription.add(model.getPddShareContent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<ProductShareBean>() {
                    @Override
                    public void onNext(ProductShareBean data) {
                        mView.setPddShareContent(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    /**
     * 京东推广链接
     */
    @Override
    public void getJDShareContent(HashMap<String, String> params) {
        // Same shape as getPddShareContent, with the JD model call and setter.
        mSubscription.add(model.getJDShareContent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<ProductShareBean>() {
                    @Override
                    public void onNext(ProductShareBean data) {
                        mView.setJDShareContent(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }
}
