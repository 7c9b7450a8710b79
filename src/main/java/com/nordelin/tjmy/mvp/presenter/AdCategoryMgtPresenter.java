/*
 * Loads the user's ad slots page by page, switches a slot online or offline, and replaces a slot's
 * cover image. Each method runs its model request on the IO scheduler, delivers on the main
 * thread, and sends thrown errors to getError. The list result reaches the view only when data is
 * non-null, while the toggle and image calls report only on response code 0.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.PicUrlBean;
import com.nordelin.tjmy.mvp.contract.AdCategoryMgtContract;
import com.nordelin.tjmy.mvp.model.AdCategoryMgtModel;
import com.nordelin.tjmy.mvp.model.entity.AdCategoryBean;
import java.io.File;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的广告位：分页列表、上下线、封面图
 */
public class AdCategoryMgtPresenter extends BasePrensenterImpl<AdCategoryMgtContract.View> implements AdCategoryMgtContract.Presenter {
    private AdCategoryMgtModel model = new AdCategoryMgtModel();

    public AdCategoryMgtPresenter(AdCategoryMgtContract.View view) {
        super(view);
    }

    @Override
    public void getMyAdCategories(String q, int pageNum, int pageSize) {
        // q, pageNum and pageSize go to the model unchanged; the presenter keeps no paging state
        // of its own.
        mSubscription.add(model.getMyAdCategories(q, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<AdCategoryBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<AdCategoryBean>> response) {
                        if (response.data != null) {
                            // isLastPage tells the view whether more pages follow, so it can stop
                            // asking for more.
                            mView.getMyAdCategoriesRet(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void onOffLineAdCategory(final int position, long categoryId, final boolean effective) {
        // position and effective are captured by the listener and returned to the view, letting it
        // update that one row to the new state without reloading the list.
        mSubscription.add(model.onOffLineAdCategory(position, categoryId, effective)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        if (response.code == 0) mView.onOffLineAdCategoryRet(position, effective);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void editAdCategoryPic(long categoryId, File file) {
        // The image file is handed to the model together with the slot id.
        mSubscription.add(model.editAdCategoryPic(categoryId, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<PicUrlBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<PicUrlBean> response) {
                        // The PicUrlBean in data is not read; the view is told only that the
                        // change succeeded.
                        if (response.code == 0) mView.editAdCategoryPicRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
