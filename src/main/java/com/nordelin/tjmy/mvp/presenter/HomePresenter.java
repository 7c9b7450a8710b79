/*
 * Fetches the home page's top tags through HomeModel.getMixedCategories and passes the category
 * list to the view. The request runs on the IO scheduler, and the callback runs on the Android
 * main thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.HomeContract;
import com.nordelin.tjmy.mvp.model.HomeModel;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePrensenterImpl<HomeContract.View> implements HomeContract.Presenter {
    /**
     * final, so the presenter keeps the same model for its whole lifetime.
     */
    private final HomeModel model = new HomeModel();

    public HomePresenter(HomeContract.View view) {
        super(view);
    }

    @Override
    public void getHotTopTags() {
        // The model method name differs from this method's: the hot top tags are read from the
        // mixed categories call.
        mSubscription.add(model.getMixedCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<CategoryEntity>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<CategoryEntity>> response) {
                        // Requires code 0 and non-null data. Any other response is ignored with no
                        // view callback, not even getError.
                        if (response.code == 0 && response.data != null)
                            mView.setHotTopTags(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
