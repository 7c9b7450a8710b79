/*
 * Fetches the shop goods that can be bound to a work, filtered by status and the forBoss flag. The
 * list is delivered to the view on the main thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.BindingProductBean;
import java.util.List;
import com.nordelin.tjmy.mvp.contract.WxBindableGoodsContract;
import com.nordelin.tjmy.mvp.model.WxBindableGoodsModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 可绑定到作品的小店商品
 */
public class WxBindableGoodsPresenter extends BasePrensenterImpl<WxBindableGoodsContract.View> implements WxBindableGoodsContract.Presenter {
    /**
     * Assigned in the constructor, after super(view).
     */
    private WxBindableGoodsModel model;

    public WxBindableGoodsPresenter(WxBindableGoodsContract.View view) {
        super(view);
        model = new WxBindableGoodsModel();
    }

    @Override
    public void getWxAvailableGoods(int status, boolean forBoss) {
        // status and forBoss are forwarded as-is; their meaning is decided by the model and the
        // server.
        mSubscription.add(model.getWxAvailableGoods(status, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<BindingProductBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<BindingProductBean>> response) {
                        // The view is called only when the code is 0 and the list is present; any
                        // other response is dropped without an error.
                        if (response.code == 0 && response.data != null) {
                            mView.getWxAvailableGoodsRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only thrown failures are reported to the view.
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
