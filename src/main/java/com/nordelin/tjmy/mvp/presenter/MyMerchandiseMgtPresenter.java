/*
 * Manages the shop goods bound to a work. It reads and uploads the commission agreement, binds
 * product ids to a work with listing and delisting times, and reads a work's bound products and
 * tags. Each call is an independent request through MyMerchandiseMgtModel, run on the IO
 * scheduler, delivered on the main thread and kept in mSubscription. Several methods pass a
 * forBoss flag straight to the model. The read methods report nothing when the server returns a
 * non-zero code or null data; only transport errors reach getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.BindingProductBean;
import com.nordelin.tjmy.bean.callback.GetCommissionProtocolBean;
import java.util.ArrayList;
import java.util.List;
import com.nordelin.tjmy.mvp.contract.MyMerchandiseMgtContract;
import com.nordelin.tjmy.mvp.model.MyMerchandiseMgtModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作品绑定小店商品：佣金协议、作品已绑定商品、作品标签
 */
public class MyMerchandiseMgtPresenter extends BasePrensenterImpl<MyMerchandiseMgtContract.View> implements MyMerchandiseMgtContract.Presenter {
    /**
     * Created in the constructor and used by every request.
     */
    private MyMerchandiseMgtModel model;

    public MyMerchandiseMgtPresenter(MyMerchandiseMgtContract.View view) {
        super(view);
        model = new MyMerchandiseMgtModel();
    }

    @Override
    public void getCommissionProtocol(boolean forBoss) {
        mSubscription.add(model.getCommissionProtocol(forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<GetCommissionProtocolBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<GetCommissionProtocolBean> response) {
                        // Only code 0 with data reaches the view; any other reply ends with no
                        // callback.
                        if (response.code == 0 && response.data != null) {
                            mView.getCommissionProtocolRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void uploadCommissionProtocol(String picUrl, double spuCommissionRate) {
        mSubscription.add(model.uploadCommissionProtocol(picUrl, spuCommissionRate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The progress dialog is hidden before the code is checked, so it closes
                        // on every delivered reply. A non-zero code calls getCommissionProtocolRet
                        // with null, the same result onError sends. A successful upload produces
                        // no view callback.
                        mView.hidingProgressDialog();
                        if (response.code != 0) mView.getCommissionProtocolRet(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Sends the same null result as a non-zero code, then passes on the error
                        // itself.
                        mView.getCommissionProtocolRet(null);
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void bindingWorksSpuList(long worksUid, String productIds, String listingTime, String delistingTime, boolean forBoss) {
        // productIds is a single string, and the listing and delisting times are strings too; all
        // are forwarded unchanged with worksUid and forBoss.
        mSubscription.add(model.bindingWorksSpuList(worksUid, productIds, listingTime, delistingTime, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Hides the dialog for any delivered reply. Only code 0 triggers
                        // bindingWorksSpuListRet, which carries no data.
                        mView.hidingProgressDialog();
                        if (response.code == 0) {
                            mView.bindingWorksSpuListRet();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getWorksBindingProducts(long worksUid, boolean forBoss) {
        mSubscription.add(model.getWorksBindingProducts(worksUid, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ArrayList<BindingProductBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ArrayList<BindingProductBean>> response) {
                        // An empty ArrayList still counts as data and is delivered; only a null
                        // list or a non-zero code is dropped.
                        if (response.code == 0 && response.data != null) {
                            mView.getWorksBindingProductsRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getModelTags(long worksUid) {
        // Tags arrive as plain strings and are delivered only for code 0 with non-null data.
        mSubscription.add(model.getModelTags(worksUid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<String>> response) {
                        if (response.code == 0 && response.data != null) {
                            mView.getModelTagsRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
