/*
 * Searches the map by keyword, category and tags, and loads the tags of a category, calling the
 * API client from BaseClient directly rather than through a model. Both requests run on the IO
 * scheduler with results on the main thread. Both call ToolUtils.cancelDialog2 first, on success
 * and on error alike. Network errors go to getError; replies with a non-zero code are dropped
 * without a view call.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.MapSearchContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.MapSearchBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 地图搜索
 */
public class MapSearchPresenter extends BasePrensenterImpl<MapSearchContract.View> implements MapSearchContract.Presenter {

    public MapSearchPresenter(MapSearchContract.View view) {
        super(view);
    }

    @Override
    public void mapSearch(String keyword, Integer categoryId, String tags) {
        // Only keyword, categoryId and tags are sent; the other four arguments of mapSearch are
        // always null here.
        mSubscription.add(BaseClient.getNordelinApi().mapSearch(keyword, null, null, categoryId, tags, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<MapSearchBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<MapSearchBean>> response) {
                        ToolUtils.cancelDialog2();
                        // The list is delivered only when code is 0 and both data and its list are
                        // non-null; any other reply leaves the view untouched apart from the
                        // dialog call above.
                        if (response.code == 0 && response.data != null && response.data.list != null) mView.mapSearchRet(response.data.list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getTagsByCategory(String categoryId) {
        mSubscription.add(BaseClient.getNordelinApi().getTagsByCategory(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<String>> response) {
                        ToolUtils.cancelDialog2();
                        // The first argument is the response's msg field, and data is passed even
                        // when null.
                        if (response.code == 0) mView.getTagsByCategoryRet(response.msg, response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
