/*
 * Lists the works attached to a shooting order by calling the API client directly, without a model
 * class. The releaser flag picks one of two endpoints, and both replies go through the same
 * listener.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.OrderAddedWorksContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.OrderWorkBean;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拍摄订单的作品
 */
public class OrderAddedWorksPresenter extends BasePrensenterImpl<OrderAddedWorksContract.View> implements OrderAddedWorksContract.Presenter {

    public OrderAddedWorksPresenter(OrderAddedWorksContract.View view) {
        super(view);
    }

    @Override
    public void getOrderWorks(long id, boolean releaser, String q) {
        // releaser true calls getOrderWorks and false calls getOrderAddedWorks; both take the
        // order id and the query string q unchanged.
        mSubscription.add((releaser ? BaseClient.getNordelinApi().getOrderWorks(id, q) : BaseClient.getNordelinApi().getOrderAddedWorks(id, q))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<OrderWorkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<OrderWorkBean>> response) {
                        // cancelDialog2 runs for every delivered reply and every error before the
                        // view is called. Only code 0 forwards data; other codes produce no
                        // callback.
                        ToolUtils.cancelDialog2();
                        if (response.code == 0) mView.getOrderWorksRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
