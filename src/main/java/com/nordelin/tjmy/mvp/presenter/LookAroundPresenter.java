/*
 * Runs the look-around search and the tag lookup for a category, each as a model request executed
 * on the IO scheduler with results handled on the main thread. Search results go to
 * setHouseProjects as total, list and last-page flag. Server-side failures (a non-zero code) are
 * wrapped into a Throwable carrying the response message, so the view handles them through the
 * same getError path as network errors.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.LookAroundBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.contract.LookAroundContract;
import com.nordelin.tjmy.mvp.model.SearchModel;
import com.nordelin.tjmy.utils.ToolUtils;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 逛一逛：按位置、距离、分类与标签分页搜索
 */
public class LookAroundPresenter extends BasePrensenterImpl<LookAroundContract.View> implements LookAroundContract.Presenter {
    private SearchModel model = new SearchModel();

    public LookAroundPresenter(LookAroundContract.View view) {
        super(view);
    }

    @Override
    public void searchLookAroundItems(String q, String remoteLngLat, Double radius, Integer categoryId, String tags, String order, int pageNum, int pageSize) {
        // Every argument goes to the model unchanged; radius and categoryId are boxed types, so
        // null can be passed through for them.
        mSubscription.add(model.searchLookAroundItems(q, remoteLngLat, radius, categoryId, tags, order, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<LookAroundBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<LookAroundBean>> response) {
                        if (response.code == 0) {
                            // Code 0 with no data is shown as an empty last page (total 0, null
                            // list, isLastPage true) rather than as an error.
                            if (response.data != null)
                                mView.setHouseProjects(response.data.total, response.data.list, response.data.isLastPage);
                            else
                                mView.setHouseProjects(0, null, true);
                        } else {
                            mView.getError(new Throwable(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getTagsByCategory(String categoryId) {
        mSubscription.add(model.getTagsByCategory(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<String>> response) {
                        // cancelDialog2 runs before any branch, so the dialog closes on every
                        // outcome, including a non-zero code; onError does the same.
                        ToolUtils.cancelDialog2();
                        if (response.code == 0) {
                            // Code 0 with null data calls nothing on the view. The requested
                            // categoryId is echoed back alongside the tags.
                            if (response.data != null)
                                mView.getTagsByCategoryRet(categoryId, response.data);
                        } else {
                            mView.getError(new Throwable(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

}
