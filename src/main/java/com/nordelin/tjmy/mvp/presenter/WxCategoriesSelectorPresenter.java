/*
 * Supports choosing a shop goods category in two ways. The first browses with a request object,
 * and the second searches with a keyword. Each runs on io and delivers on the main thread to its
 * own view callback. Only the browse call closes the progress dialog.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjmy.bean.callback.WxCategorySearchBean;
import com.nordelin.tjmy.bean.request.WxCategoryGetListReqData;
import java.util.List;
import com.nordelin.tjmy.mvp.contract.WxCategoriesSelectorContract;
import com.nordelin.tjmy.mvp.model.WxCategoriesSelectorModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 小店商品类目选择与搜索
 */
public class WxCategoriesSelectorPresenter extends BasePrensenterImpl<WxCategoriesSelectorContract.View> implements WxCategoriesSelectorContract.Presenter {
    /**
     * Assigned in the constructor, after super(view).
     */
    private WxCategoriesSelectorModel model;

    public WxCategoriesSelectorPresenter(WxCategoriesSelectorContract.View view) {
        super(view);
        model = new WxCategoriesSelectorModel();
    }

    @Override
    public void getWxCategories(WxCategoryGetListReqData reqData) {
        // The request object is passed to the model unchanged.
        mSubscription.add(model.getWxCategories(reqData).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WxCategoryGetListBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxCategoryGetListBean>> response) {
                        // The dialog is hidden before the code is checked, so any response closes
                        // it, including a failed code. The error path below only calls getError.
                        mView.hidingProgressDialog();
                        if (response.code == 0 && response.data != null) {
                            mView.getWxCategoriesRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void searchWxCategories(String q) {
        // This search does not touch the progress dialog; the view shows and hides any indicator
        // itself.
        mSubscription.add(model.searchWxCategories(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WxCategorySearchBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxCategorySearchBean>> response) {
                        if (response.code == 0 && response.data != null) {
                            // Needs code 0 and non-null data; otherwise the view gets nothing.
                            mView.searchWxCategoriesRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
