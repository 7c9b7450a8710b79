/*
 * Loads one page of union products, filtered by query or category and sorted as requested, through
 * GoodStaff2Model. It hands the page's items and last-page flag to the view. The request runs on
 * the IO scheduler, and the results arrive on the Android main thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.UnionProductBean;
import com.nordelin.tjmy.mvp.contract.GoodStaff2TypeDetailContract;
import com.nordelin.tjmy.mvp.model.GoodStaff2Model;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodStaff2TypeDetailPresenter extends BasePrensenterImpl<GoodStaff2TypeDetailContract.View> implements GoodStaff2TypeDetailContract.Presenter {

    private GoodStaff2Model model;

    public GoodStaff2TypeDetailPresenter(GoodStaff2TypeDetailContract.View view) {
        super(view);
        model = new GoodStaff2Model();
    }

    /**
     * All eight arguments reach the model in the same order. randSeed is sent with every page
     * request, and pageNum and pageSize select the page.
     */
    @Override
    public void getUnionProducts(String q, String catId, String remoteLngLat, String sortName, String order,
                                 long randSeed, int pageNum, int pageSize) {
        mSubscription.add(model.getUnionProducts(q, catId, remoteLngLat, sortName, order, randSeed, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<UnionProductBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<UnionProductBean>> response) {
                        // The code is not checked. Null data still produces a callback: a null
                        // list with isLastPage true, rather than no callback at all.
                        if (response.data != null)
                            mView.getUnionProductsRet(response.data.list, response.data.isLastPage);
                        else
                            mView.getUnionProductsRet(null, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
