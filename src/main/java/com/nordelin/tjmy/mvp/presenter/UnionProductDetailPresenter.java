/*
 * Loads the detail of one union product by its database id through GoodStaff2Model and hands it to
 * the view on the main thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.UnionProductDetailBean;
import com.nordelin.tjmy.mvp.contract.UnionProductDetailContract;
import com.nordelin.tjmy.mvp.model.GoodStaff2Model;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnionProductDetailPresenter extends BasePrensenterImpl<UnionProductDetailContract.View> implements UnionProductDetailContract.Presenter {

    /**
     * Created in the constructor, so it is set before any request can be made.
     */
    private GoodStaff2Model model;

    public UnionProductDetailPresenter(UnionProductDetailContract.View view) {
        super(view);
        model = new GoodStaff2Model();
    }

    @Override
    public void getUnionProductDetail(long productDbId) {
        // Only non-null data reaches the view. The response code is not checked, and a null body
        // produces no callback. Errors go to getError without closing any dialog.
        mSubscription.add(model.getUnionProductDetail(productDbId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnionProductDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnionProductDetailBean> response) {
                        if (response.data != null)
                            mView.getUnionProductDetailRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
