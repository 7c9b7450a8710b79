/*
 * Lists the works that goods can be bound to, in two variants. One covers the current user's works
 * and takes a forBoss flag. The other covers a subordinate customer's works, chosen by uid. Both
 * send their results to the same getWxAvailableWorksRet, so the view cannot tell from the callback
 * which request produced a list.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.WxAddWorkBean;
import java.util.List;
import com.nordelin.tjmy.mvp.contract.WxAddWorksContract;
import com.nordelin.tjmy.mvp.model.WxAddWorksModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 可绑定商品的作品列表
 */
public class WxAddWorksPresenter extends BasePrensenterImpl<WxAddWorksContract.View> implements WxAddWorksContract.Presenter {
    /**
     * Assigned in the constructor, after super(view) has stored the view.
     */
    private WxAddWorksModel model;

    public WxAddWorksPresenter(WxAddWorksContract.View view) {
        super(view);
        model = new WxAddWorksModel();
    }

    @Override
    public void getWxAvailableWorks(String q, boolean forBoss) {
        // The query and the forBoss flag are forwarded unchanged to the model.
        mSubscription.add(model.getWxAvailableWorks(q, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WxAddWorkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxAddWorkBean>> response) {
                        // Both code 0 and non-null data are required. Otherwise nothing reaches
                        // the view, not even an error.
                        if (response.code == 0 && response.data != null) {
                            mView.getWxAvailableWorksRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getWxAvailableWorksCustomer(long subordinateUid, String q) {
        // The subordinate's uid and the query go to the model; forBoss plays no part in this
        // variant.
        mSubscription.add(model.getWxAvailableWorksCustomer(subordinateUid, q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WxAddWorkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxAddWorkBean>> response) {
                        if (response.code == 0 && response.data != null) {
                            // Shares the view callback with getWxAvailableWorks.
                            mView.getWxAvailableWorksRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
