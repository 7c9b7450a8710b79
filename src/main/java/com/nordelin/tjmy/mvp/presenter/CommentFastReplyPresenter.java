/*
 * Posts a reply to a comment through the message model and returns the created sub-comment to the
 * view. The request runs on an IO thread and is observed on the main thread. When the payload is
 * missing, the server message is shown as a toast instead of anything reaching the view.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.SubCommentBean;
import com.nordelin.tjmy.mvp.contract.CommentFastReplyContract;
import com.nordelin.tjmy.mvp.model.MsgModel;
import com.blankj.utilcode.util.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentFastReplyPresenter extends BasePrensenterImpl<CommentFastReplyContract.View> implements CommentFastReplyContract.Presenter {
    /**
     * A MsgModel instance is created per presenter, and only submitSubComment is used from it
     * here.
     */
    private MsgModel model = new MsgModel();

    public CommentFastReplyPresenter(CommentFastReplyContract.View view) {
        super(view);
    }

    /**
     * commentPid is sent as the parent comment (pid), commentId as the comment answered (toId).
     */
    @Override
    public void submitSubComment(long fromUid, long modelUid, long commentId, long toUid, String content, long commentPid) {
        // The model receives commentPid in its third position and commentId in its last, which is
        // the reverse of this method's own parameter order. Any edit on either side must keep
        // these two positions matched.
        mSubscription.add(model.submitSubComment(fromUid, modelUid, commentPid, toUid, content, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SubCommentBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SubCommentBean> response) {
                        if (response.data != null) {
                            mView.submitSubCommentRet(response.data);
                        } else {
                            // A response with null data shows response.getMsg() as a short toast
                            // and leaves the view untouched.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
