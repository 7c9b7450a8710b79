/*
 * Loads pages of shooting requirements filtered by q and passes each page's list and last-page
 * flag to the view. The request runs on IO, is observed on the main thread and is added to
 * mSubscription; the caller supplies the paging values.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.ShootingRequirementsContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.ShootingOrderBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我发布的拍摄需求，分页
 */
public class ShootingRequirementsPresenter extends BasePrensenterImpl<ShootingRequirementsContract.View> implements ShootingRequirementsContract.Presenter {

    public ShootingRequirementsPresenter(ShootingRequirementsContract.View view) {
        super(view);
    }

    @Override
    public void getShootingRequirements(String q, int pageNum, int pageSize) {
        // q, pageNum and pageSize are forwarded unchanged; this presenter does no page counting.
        mSubscription.add(BaseClient.getNordelinApi().getShootingRequirements(q, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ShootingOrderBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ShootingOrderBean>> response) {
                        // cancelDialog2 runs for every response before the result is checked, so
                        // it is called on success and on server-side failure alike.
                        ToolUtils.cancelDialog2();
                        // Success needs both code 0 and non-null data. Otherwise getError(null) is
                        // called, so a server-side failure reaches the view with no message or
                        // exception, while network errors pass the real Throwable from onError.
                        if (response.code == 0 && response.data != null)
                        mView.setShootingRequirements(response.data.list, response.data.isLastPage);
                        else
                        mView.getError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
