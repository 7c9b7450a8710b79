/*
 * Handles like, unlike, follow and unfollow actions on top of BaseDetailPresenter, whose inherited
 * model supplies every request. Each action runs on the io scheduler, is observed on the Android
 * main thread and is added to the inherited mSubscription through a NordelinSubscriber. A response
 * with code 0 triggers the matching success callback. Any other code becomes a Throwable carrying
 * response.getMsg() and goes to mView.getError, the same method that receives thrown errors, so
 * server refusals and request failures reach the view by one path.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.ProjectDetailContract;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作品详情页：详情、评论、点赞、关注与收藏（足迹）
 */
public class ProjectDetailPresenter extends BaseDetailPresenter<ProjectDetailContract.View> implements ProjectDetailContract.Presenter {

    public ProjectDetailPresenter(ProjectDetailContract.View view) {
        super(view);
    }

    /**
     * The position is never sent to the server. The listener captures it and passes it back to
     * setPlusLikeProjectRet, telling the view which item the result belongs to.
     */
    @Override
    public void plusLikeProject(int position, long clientUid, long modelUid) {
        mSubscription.add(model.plusLikeProject(clientUid, modelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        if (response.code == 0) {
                            mView.setPlusLikeProjectRet(position);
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
     * Same flow as plusLikeProject, using the model's minusLikeProject. clientUid and modelUid are
     * passed in the same order, and position is returned to setMinusLikeProjectRet.
     */
    @Override
    public void minusLikeProject(int position, long clientUid, long modelUid) {
        mSubscription.add(model.minusLikeProject(clientUid, modelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        if (response.code == 0) {
                            mView.setMinusLikeProjectRet(position);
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
     * Takes the target uid. This response type carries no typed data, so followToRet has no
     * argument.
     */
    @Override
    public void followTo(long uid) {
        mSubscription.add(model.followTo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        if (response.code == 0) {
                            mView.followToRet();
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
     * Mirror of followTo. For example, a response with code 1 goes to getError with the server
     * message instead of unFollowToRet.
     */
    @Override
    public void unFollowTo(long uid) {
        mSubscription.add(model.unFollowTo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        if (response.code == 0) {
                            mView.unFollowToRet();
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
