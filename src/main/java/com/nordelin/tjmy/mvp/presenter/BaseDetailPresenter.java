/*
 * Shared base for presenters of a project detail page and its full-screen view, for any view
 * implementing ProjectDetailContract.DetailView. It loads the detail and paged comments, submits
 * comments and replies, toggles comment likes, adds a footmark from a cover file, and renders rich
 * text. Each network method uses the protected ModelDetailModel, the IO scheduler, main-thread
 * delivery and mSubscription. The detail, comment, reply and footmark calls turn a nonzero code
 * into a Throwable carrying the server message and pass it to getError. The like calls instead
 * report a boolean.
 */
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
import com.nordelin.tjmy.mvp.contract.ProjectDetailContract;
import com.nordelin.tjmy.mvp.model.ModelDetailModel;
import java.io.File;
import java.util.ArrayList;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作品详情页与全屏浏览共用：详情、评论及评论点赞、收藏（足迹）、富文本描述
 */
public abstract class BaseDetailPresenter<V extends ProjectDetailContract.DetailView> extends BasePrensenterImpl<V> {
    /**
     * Protected, so subclasses can issue their own requests through the same model instance.
     */
    protected ModelDetailModel model = new ModelDetailModel();

    public BaseDetailPresenter(V view) {
        super(view);
    }

    /**
     * isFull is not sent to the server. It is only echoed to setProjectDetail, so the view can
     * tell which display the request came from.
     */
    public void getProjectDetail(long modelUid, boolean isFull) {
        mSubscription.add(model.getProjectDetail(modelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProjectDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectDetailBean> response) {
                        if (response.code == 0) {
                            // data is passed without a null check, so code 0 with null data still
                            // reaches setProjectDetail.
                            mView.setProjectDetail(response.data, isFull);
                        } else {
                            // The server message becomes a Throwable, so the view handles rejected
                            // requests and network failures through the same getError path.
                            mView.getError(new Throwable(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    public void getComments(long modelUid, int pageNum, int pageSize) {
        mSubscription.add(model.getComments(modelUid, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<GetCommentsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<GetCommentsBean> response) {
                        if (response.code == 0) {
                            // A null list is replaced by a new empty ArrayList, so setComments
                            // never receives a null list, and null data means no callback. For
                            // example, total 0 with a null list yields an empty list, 0 and the
                            // hasNextPage flag.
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

    public void submitParentComment(long fromUid, long modelUid, String content) {
        mSubscription.add(model.submitParentComment(fromUid, modelUid, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<CommentBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<CommentBean> response) {
                        if (response.code == 0) {
                            if (response.data != null) {
                                // A new top-level comment may come back without a reply list.
                                // Setting an empty one guarantees that setParentCommentSubmitted
                                // receives a non-null subComments list.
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

    /**
     * groupPosition is not sent to the model. It is only echoed to setSubCommentSubmitted so the
     * view can place the reply under its parent row.
     */
    public void submitSubComment(int groupPosition, long fromUid, long modelUid, long pid, long toUid, String content, long replyId) {
        // fromUid, modelUid, pid, toUid and replyId are all long, so their order must match the
        // model's exactly. The compiler will not catch a swap.
        mSubscription.add(model.submitSubComment(fromUid, modelUid, pid, toUid, content, replyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SubCommentBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SubCommentBean> response) {
                        if (response.code == 0) {
                            // A null reply body with code 0 ends silently, and only non-null data
                            // reaches the view.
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

    public void plusLike(int position, long commentId) {
        mSubscription.add(model.plusLike(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Here a nonzero code is not turned into an error. The view always gets
                        // setPlusLikeRet for the row position, with true for code 0 and false for
                        // any other code.
                        mView.setPlusLikeRet(position, response.code == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    public void minusLike(int position, long commentId) {
        mSubscription.add(model.minusLike(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Mirrors plusLike: the result is reported as a boolean for that position,
                        // and only thrown errors go to getError.
                        mView.setMinusLikeRet(position, response.code == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    public void addFootmark(File coverFile, ModelFullScreenBean projectBean, String linkUrl) {
        // Only the uid is read from projectBean. A null projectBean throws a NullPointerException
        // before any request is built.
        mSubscription.add(model.addFootmark(coverFile, projectBean.getUid(), linkUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        if (response.code == 0) {
                            // Success is shown as a toast rather than through a view callback, so
                            // the view is not notified when a footmark is added.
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

    /**
     * 富文本描述按 HTML 显示，空描述清空文字
     */
    public void setRichText(TextView textView, String richText) {
        // A null TextView makes the method return at once without rendering anything.
        if (textView == null) return;
        // TextUtils.isEmpty covers both null and zero-length input. Either way the text is
        // cleared, so content from an earlier item does not remain.
        if (TextUtils.isEmpty(richText)) {
            textView.setText("");
        } else {
            // Html.fromHtml parses the markup into styled text, so tags are rendered instead of
            // being shown raw.
            textView.setText(Html.fromHtml(richText));
        }
    }

}
