/*
 * Loads the list of tag categories and the tags of one category for the tag-editing screen. Each
 * method starts its own request on the IO scheduler, observes the result on the main thread and
 * adds the subscription to the inherited mSubscription. No state is shared between calls, so
 * results of overlapping requests can arrive in any order; the tag result carries its category id
 * back to the view for that reason.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.ProjectEditTagsContract;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProjectEditTagsPresenter extends BasePrensenterImpl<ProjectEditTagsContract.View> implements ProjectEditTagsContract.Presenter {
    public ProjectEditTagsPresenter(ProjectEditTagsContract.View view) {
        super(view);
    }

    @Override
    public void getTagsByCategory(String categoryId) {
        mSubscription.add(BaseClient.getNordelinApi().getTagsByCategory(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<String>> response) {
                        // categoryId is captured by the listener and returned with the list, so
                        // the view can match each list to its category even when several requests
                        // overlap; null data becomes an empty list, so the view never receives
                        // null here.
                        mView.getTagsByCategoryRet(categoryId, response.data == null ? new ArrayList<>() : response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed tag request only calls ToolUtils.cancelDialog2;
                        // getTagsByCategoryRet is not called for it.
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    @Override
    public void getCategories() {
        mSubscription.add(BaseClient.getNordelinApi().getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<CategoryEntity>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<CategoryEntity>> response) {
                        // Null data is mapped to a new empty ArrayList, so getCategoriesRet always
                        // receives a non-null list.
                        mView.getCategoriesRet(response.data == null ? new ArrayList<>() : response.data);
                    }

                    // A failure produces no view callback, so the view keeps whatever categories
                    // it already shows.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
