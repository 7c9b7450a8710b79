/*
 * Handles actions in the full-screen project browser: liking and unliking a project, following and
 * unfollowing a user, and loading further pages. model and the remaining detail features come from
 * BaseDetailPresenter. Each toggle carries the list position through to its callback and reports
 * one boolean: true only for code 0, false for any other code or a stream error. getProjects picks
 * its data source from modelSource and tells the view to end its load-more state before it
 * delivers data or errors.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.mvp.contract.ModelDetailContract;
import java.util.HashMap;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全屏浏览与详情：详情、评论、点赞、关注、收藏，以及按来源翻页
 */
public class ModelDetailPresenter extends BaseDetailPresenter<ModelDetailContract.View> implements ModelDetailContract.Presenter {

    public ModelDetailPresenter(ModelDetailContract.View view) {
        super(view);
    }

    @Override
    public void plusLikeProject(int position, long clientUid, long modelUid) {
        // position is not sent to the server. The listener captures it so the result lands on the
        // item that started the request, even when several requests overlap.
        mSubscription.add(model.plusLikeProject(clientUid, modelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Example: code 0 gives true, while code 1 gives false just as a network
                        // failure does, so the view receives no reason for a failure.
                        mView.setPlusLikeProjectRet(position, response.code == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setPlusLikeProjectRet(position, false);
                    }
                }, mContext)));
    }

    @Override
    public void minusLikeProject(int position, long clientUid, long modelUid) {
        // Mirror of plusLikeProject with the same clientUid and modelUid arguments; the outcome
        // goes to setMinusLikeProjectRet.
        mSubscription.add(model.minusLikeProject(clientUid, modelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.setMinusLikeProjectRet(position, response.code == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setMinusLikeProjectRet(position, false);
                    }
                }, mContext)));
    }

    @Override
    public void followTo(int position, long uid) {
        // Only the target user's uid goes to the model; position plays the same role as in the
        // like calls.
        mSubscription.add(model.followTo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.followToRet(position, response.code == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.followToRet(position, false);
                    }
                }, mContext)));
    }

    @Override
    public void unFollowTo(int position, long uid) {
        // Mirror of followTo; success is again code 0 only.
        mSubscription.add(model.unFollowTo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.unFollowToRet(position, response.code == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.unFollowToRet(position, false);
                    }
                }, mContext)));
    }

    @Override
    public void getProjects(String modelSource, HashMap<String, String> params, HashMap<String, String> extras) {
        // Example: modelSource "mine_works" loads through getMyProjects(params). Any other value,
        // including null, uses searchProject(params), because the comparison is made on the
        // literal.
        mSubscription.add(("mine_works".equals(modelSource) ? model.getMyProjects(params) : model.searchProject(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> response) {
                        // finishLoadMore runs before the list is set, with true only for code 0,
                        // so the load-more indicator stops even when the page is rejected.
                        mView.finishLoadMore(response.code == 0);
                        if (response.code == 0) {
                            // Code 0 with null data ends loading as a success but adds nothing to
                            // the list.
                            if (response.data != null)
                                mView.setProjects(response.data.list, response.data.isLastPage);
                        } else {
                            // A non-zero code becomes a Throwable built from the server message.
                            mView.getError(new Throwable(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error marks the load-more as failed before the error itself is
                        // reported.
                        mView.finishLoadMore(false);
                        mView.getError(e);
                    }
                }, mContext)));
    }

}
