/*
 * Searches union categories by a query string through GoodStaff2Model and delivers the matches to
 * the search view. The request runs on the IO scheduler, and its callbacks run on the Android main
 * thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.WxCategorySearchBean;
import com.nordelin.tjmy.mvp.contract.GoodStaff2SearchContract;
import com.nordelin.tjmy.mvp.model.GoodStaff2Model;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodStaff2SearchPresenter extends BasePrensenterImpl<GoodStaff2SearchContract.View> implements GoodStaff2SearchContract.Presenter {
    /**
     * A separate GoodStaff2Model instance from the one GoodStaff2Presenter creates, assigned in
     * the constructor.
     */
    private GoodStaff2Model model;

    public GoodStaff2SearchPresenter(GoodStaff2SearchContract.View view) {
        super(view);
        model = new GoodStaff2Model();
    }

    @Override
    public void searchUnionCategories(String q) {
        // q is forwarded as is. An empty or null query is not filtered here.
        mSubscription.add(model.searchUnionCategories(q).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WxCategorySearchBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxCategorySearchBean>> response) {
                        // Both code 0 and non-null data are required. Any other response reaches
                        // the view through neither searchUnionCategoriesRet nor getError.
                        if (response.code == 0 && response.data != null) {
                            mView.searchUnionCategoriesRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
