/*
 * Supplies poster categories, paged posters within a category, and three poster requests that each
 * return a string for a given posterId. Every request goes through BaseClient.getNordelinApi2(),
 * runs on the io scheduler and is observed on the Android main thread. Each NordelinSubscriber is
 * added to the inherited mSubscription. The view is called only from onNext, and every onError
 * here just calls ToolUtils.cancelDialog2.
 */
package com.nordelin.tjmy.mvp.presenter;

import android.util.Base64;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.PosterBean;
import com.nordelin.tjmy.bean.callback.PosterCategoryBean;
import com.nordelin.tjmy.mvp.contract.PostersContract;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PostersPresenter extends BasePrensenterImpl<PostersContract.View> implements PostersContract.Presenter {
    public PostersPresenter(PostersContract.View view) {
        super(view);
    }

    /**
     * A null data is replaced by a new empty ArrayList, so getPosterCategoriesRet always receives
     * a non-null list. In that case the view cannot tell an empty result from a missing one.
     */
    @Override
    public void getPosterCategories() {
        mSubscription.add(BaseClient.getNordelinApi2().getPosterCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<PosterCategoryBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<PosterCategoryBean>> response) {
                        mView.getPosterCategoriesRet(response.data == null ? new ArrayList<>() : response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    /**
     * Forwards the page's list together with its isLastPage flag. When data is null, nothing is
     * sent to the view.
     */
    @Override
    public void getPostersByCategory(long categoryId, String q, int pageNum, int pageSize) {
        mSubscription.add(BaseClient.getNordelinApi2().getPostersByCategory(categoryId, q, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<PosterBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<PosterBean>> response) {
                        if (response.data != null)
                            mView.getPostersByCategoryRet(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    /**
     * Sends uid, type, appId, path and posterId. Unlike the other calls here, response.data is
     * forwarded even when it is null.
     */
    @Override
    public void getMiniPoster(long uid, String type, String appId, String path, long posterId) {
        mSubscription.add(BaseClient.getNordelinApi2().getMiniPoster(uid, type, appId, path, posterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<String>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<String> response) {
                        ToolUtils.cancelDialog2();
                        mView.getMiniPosterRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    /**
     * Same request shape as getMiniPoster but without appId. The returned string goes to
     * getH5PosterRet, and may be null.
     */
    @Override
    public void getH5Poster(long uid, String type, String path, long posterId) {
        mSubscription.add(BaseClient.getNordelinApi2().getH5Poster(uid, type, path, posterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<String>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<String> response) {
                        ToolUtils.cancelDialog2();
                        mView.getH5PosterRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    /**
     * Sends only path and posterId, with no uid or type.
     */
    @Override
    public void getCurH5Poster(String path, long posterId) {
        mSubscription.add(BaseClient.getNordelinApi2().getCurH5Poster(path, posterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<String>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<String> response) {
                        // 当前页二维码海报以 base64 图片返回
                        ToolUtils.cancelDialog2();
                        // The string is decoded with the Base64.DEFAULT flag. A null string gives
                        // the view null rather than an empty array. Malformed input makes
                        // Base64.decode throw IllegalArgumentException inside onNext.
                        mView.getCurH5PosterRet(response.data == null ? null : Base64.decode(response.data, Base64.DEFAULT));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }
}
