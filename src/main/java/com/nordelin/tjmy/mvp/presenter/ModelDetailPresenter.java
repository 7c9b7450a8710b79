package com.nordelin.tjmy.mvp.presenter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;
import com.blankj.utilcode.util.ToastUtils;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.CommentBean;
import com.nordelin.tjmy.bean.SubCommentBean;
import com.nordelin.tjmy.bean.callback.GetCommentsBean;
import com.nordelin.tjmy.bean.callback.ModelFullScreenBean;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.mvp.contract.ModelDetailContract;
import com.nordelin.tjmy.mvp.model.ModelDetailModel;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全屏浏览与详情：详情、评论、点赞、关注、收藏，以及按来源翻页
 */
public class ModelDetailPresenter extends BasePrensenterImpl<ModelDetailContract.View> implements ModelDetailContract.Presenter {
    private ModelDetailModel model = new ModelDetailModel();

    public ModelDetailPresenter(ModelDetailContract.View view) {
        super(view);
    }

    @Override
    public void getProjectDetail(long modelUid, boolean isDetailInfo) {
        mSubscription.add(model.getProjectDetail(modelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProjectDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectDetailBean> response) {
                        if (response.code == 0) {
                            mView.setProjectDetail(response.data, isDetailInfo);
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
    public void getComments(long modelUid, int pageNum, int pageSize) {
        mSubscription.add(model.getComments(modelUid, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<GetCommentsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<GetCommentsBean> response) {
                        if (response.code == 0) {
                            if (response.data != null)
                                mView.setComments(response.data.getList() == null ? new ArrayList<>() : response.data.getList(), response.data.getTotal(), response.data.isHasNextPage());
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
    public void submitParentComment(long fromUid, long modelUid, String content) {
        mSubscription.add(model.submitParentComment(fromUid, modelUid, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<CommentBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<CommentBean> response) {
                        if (response.code == 0) {
                            if (response.data != null) {
                                if (response.data.getSubComments() == null)
                                    response.data.setSubComments(new ArrayList<>());
                                mView.setParentCommentSubmitted(response.data);
                            }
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
    public void submitSubComment(int groupPosition, long fromUid, long modelUid, long pid, long toUid, String content, long replyId) {
        mSubscription.add(model.submitSubComment(fromUid, modelUid, pid, toUid, content, replyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SubCommentBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SubCommentBean> response) {
                        if (response.code == 0) {
                            if (response.data != null)
                                mView.setSubCommentSubmitted(groupPosition, response.data);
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
    public void plusLike(int position, long commentId) {
        mSubscription.add(model.plusLike(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.setPlusLikeRet(position, response.code == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void minusLike(int position, long commentId) {
        mSubscription.add(model.minusLike(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.setMinusLikeRet(position, response.code == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void plusLikeProject(int position, long clientUid, long modelUid) {
        mSubscription.add(model.plusLikeProject(clientUid, modelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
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
    public void addFootmark(File coverFile, ModelFullScreenBean projectBean, String linkUrl) {
        mSubscription.add(model.addFootmark(coverFile, projectBean.getUid(), linkUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        if (response.code == 0) {
                            ToastUtils.showShort("收藏成功");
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
    public void getProjects(String modelSource, HashMap<String, String> params, HashMap<String, String> extras) {
        mSubscription.add(("mine_works".equals(modelSource) ? model.getMyProjects(params) : model.searchProject(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> response) {
                        mView.finishLoadMore(response.code == 0);
                        if (response.code == 0) {
                            if (response.data != null)
                                mView.setProjects(response.data.list, response.data.isLastPage);
                        } else {
                            mView.getError(new Throwable(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.finishLoadMore(false);
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * 富文本描述按 HTML 显示，空描述清空文字
     */
    @Override
    public void setRichText(TextView textView, String richText) {
        if (textView == null) return;
        if (TextUtils.isEmpty(richText)) {
            textView.setText("");
        } else {
            textView.setText(Html.fromHtml(richText));
        }
    }

}
