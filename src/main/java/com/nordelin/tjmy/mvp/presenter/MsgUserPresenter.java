/*
 * Serves three message lists, for comments, follows and likes, plus read-status registration and a
 * project-detail lookup. The list methods share one shape. Each forwards the read flag, keyword,
 * pageNum and pageSize to the matching MsgModel call, then passes the page's list and isLastPage
 * to the view only when data is present. Every request runs on the IO scheduler, is observed on
 * the main thread and is held in mSubscription. getProjectDetail closes a dialog through ToolUtils
 * before either the result or the error reaches the view.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;
import com.nordelin.tjmy.mvp.contract.MsgUserContract;
import com.nordelin.tjmy.mvp.model.MsgModel;
import com.nordelin.tjmy.mvp.model.entity.ExtrasCommented;
import com.nordelin.tjmy.mvp.model.entity.ExtrasFollowed;
import com.nordelin.tjmy.mvp.model.entity.ExtrasLiked;
import com.nordelin.tjmy.mvp.model.entity.PushBean;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评论、关注、点赞消息；回给界面的第二个参数是“已是最后一页”。
 */
public class MsgUserPresenter extends BasePrensenterImpl<MsgUserContract.View> implements MsgUserContract.Presenter {
    /**
     * One model instance serves all five requests.
     */
    private MsgModel model = new MsgModel();

    public MsgUserPresenter(MsgUserContract.View view) {
        super(view);
    }

    @Override
    public void getFollowedMsgs(boolean readed, String keyword, int pageNum, int pageSize) {
        // The four arguments go to the model unchanged; the result is a page of pushes whose
        // extras are of the followed kind.
        mSubscription.add(model.getFollowedMsgs(readed, keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<PushBean<ExtrasFollowed>>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<PushBean<ExtrasFollowed>>> response) {
                        // A response with null data makes no view call. A page that arrives with a
                        // non-zero code is still shown, because the code is not checked.
                        if (response.data != null) {
                            mView.setFollowedMsgs(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getLikedMsgs(boolean readed, String keyword, int pageNum, int pageSize) {
        // Same flow as getFollowedMsgs, with extras of the liked kind and setLikedMsgs as the
        // target.
        mSubscription.add(model.getLikedMsgs(readed, keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<PushBean<ExtrasLiked>>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<PushBean<ExtrasLiked>>> response) {
                        if (response.data != null) {
                            mView.setLikedMsgs(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getCommentedMsgs(boolean readed, String keyword, int pageNum, int pageSize) {
        // Same flow again, for the commented kind; the view receives the list through
        // setCommentedMsgs.
        mSubscription.add(model.getCommentedMsgs(readed, keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<PushBean<ExtrasCommented>>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<PushBean<ExtrasCommented>>> response) {
                        if (response.data != null) {
                            mView.setCommentedMsgs(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void registerReadedStatus(String bizTypes) {
        // bizTypes goes to the model unchanged; this presenter does not inspect it.
        mSubscription.add(model.registerReadedStatus(bizTypes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // As in the notification presenter, any delivered response counts as
                        // success; only a stream error reports false.
                        mView.registerReadedStatusRet(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.registerReadedStatusRet(false);
                    }
                }, mContext)));
    }

    @Override
    public void getProjectDetail(long modelUid) {
        // modelUid identifies the project whose detail is fetched.
        mSubscription.add(model.getProjectDetail(modelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProjectDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectDetailBean> response) {
                        // The dialog is closed before anything else, and onError does the same, so
                        // it goes away for every outcome.
                        ToolUtils.cancelDialog2();
                        // data goes to the view without a code or null check, so the view may
                        // receive null when the server returns no detail.
                        mView.getProjectDetailRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closed on the error path too, since onNext never runs when the stream
                        // fails.
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
