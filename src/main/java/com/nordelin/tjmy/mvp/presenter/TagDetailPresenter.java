/*
 * Loads advertisements for a category detail page, looked up either by numeric category id or by
 * tag string. Both requests come from a SearchModel instance and run on the IO scheduler, with
 * callbacks on the main thread. Both feed the same setAds view callback.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.GetAdsBean;
import com.nordelin.tjmy.mvp.contract.TagDetailContract;
import com.nordelin.tjmy.mvp.model.SearchModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 标签（分类）详情：广告
 */
public class TagDetailPresenter extends BasePrensenterImpl<TagDetailContract.View> implements TagDetailContract.Presenter {
    /**
     * Held for the presenter's lifetime and used by both ad queries.
     */
    private SearchModel model = new SearchModel();

    public TagDetailPresenter(TagDetailContract.View view) {
        super(view);
    }

    @Override
    public void getCategoryAds(long categoryId) {
        mSubscription.add(model.getCategoryAds(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<GetAdsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<GetAdsBean> response) {
                        // Ads reach the view only when code is 0 and data is non-null; other
                        // responses are dropped without a callback. cancelDialog2 is not called on
                        // any path in this class.
                        if (response.code == 0 && response.data != null)
                            mView.setAds(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getTagAds(String tag) {
        // The tag string is sent as given; a thrown error goes to getError.
        mSubscription.add(model.getTagAds(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<GetAdsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<GetAdsBean> response) {
                        if (response.code == 0 && response.data != null)
                            mView.setAds(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

}
