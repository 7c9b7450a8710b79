/*
 * Serves both the search landing screen (hot words) and the result screens (all projects, nearby
 * projects, users) from one presenter typed on BaseView. Requests come from a SearchModel, run on
 * the IO scheduler, are observed on the main thread and are added to mSubscription. The view
 * passed in must implement ProjectSearchContract.View before getHottestSearchWords is used, and
 * ProjectSearchContract.ResultView before any search method, because the callbacks cast mView to
 * those types and a mismatch throws ClassCastException. Non-zero response codes and transport
 * failures both end in mView.getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.FollowBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.mvp.contract.ProjectSearchContract;
import com.nordelin.tjmy.mvp.model.SearchModel;
import java.util.HashMap;
import java.util.List;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索：热门词（ProjectSearchContract.View）、作品搜索（全部、附近）与用户搜索（ProjectSearchContract.ResultView）
 */
public class ProjectSearchPresenter extends BasePrensenterImpl<BaseView> implements ProjectSearchContract.Presenter {
    /**
     * One model instance is reused for every request this presenter makes.
     */
    private SearchModel model = new SearchModel();

    public ProjectSearchPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void getHottestSearchWords() {
        mSubscription.add(model.getHottestSearchWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<String>> response) {
                        // Only code 0 counts as success; any other code wraps the server message
                        // in a Throwable, so server-side and network failures reach the view
                        // through the same getError path.
                        if (response.code == 0) {
                            ((ProjectSearchContract.View) mView).setHottestSearchWords(response.data);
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

    /**
     * Searches all projects: params are passed to the model unchanged and the shared loadProjects
     * handles the response.
     */
    @Override
    public void searchProjects(HashMap<String, String> params) {
        loadProjects(model.searchProject(params));
    }

    /**
     * Same flow as searchProjects but uses the model's nearby search, so both project result
     * screens share one response handler.
     */
    @Override
    public void searchNearProjects(HashMap<String, String> params) {
        loadProjects(model.searchNearProject(params));
    }

    /**
     * Holds the response handling shared by both project searches: it subscribes to the given
     * request and maps the response onto either setSearchProjects or getError.
     */
    private void loadProjects(Observable<BaseNordelinResponse<SearchProjectsBean>> request) {
        mSubscription.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> response) {
                        if (response.code == 0) {
                            // A success with null data is reported as an empty final page (null
                            // list, total 0, isLastPage true), so the view's paging stops instead
                            // of asking for another page.
                            if (response.data != null)
                                ((ProjectSearchContract.ResultView) mView).setSearchProjects(response.data.list, response.data.total, response.data.isLastPage);
                            else
                                ((ProjectSearchContract.ResultView) mView).setSearchProjects(null, 0, true);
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

    /**
     * Paged user search; the result is delivered through the same ResultView cast as the project
     * results.
     */
    @Override
    public void searchUsers(String keyword, int pageNum, int pageSize) {
        mSubscription.add(model.searchUsers(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<FollowBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<FollowBean>> response) {
                        if (response.code == 0) {
                            // Null data on success is handled like the project case: a null list
                            // with isLastPage true, which ends paging.
                            if (response.data != null)
                                ((ProjectSearchContract.ResultView) mView).setSearchUsers(response.data.list, response.data.isLastPage);
                            else
                                ((ProjectSearchContract.ResultView) mView).setSearchUsers(null, true);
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

}
