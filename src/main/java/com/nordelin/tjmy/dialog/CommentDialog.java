/*
 * Shows a bottom sheet listing the comments of one work, passed in as a ModelFullScreenBean
 * argument. The user can post a comment, reply and toggle likes. Each action calls
 * ModelDetailModel on the io scheduler, updates mList on the main thread and then redraws.
 * refresh() expands every group and updates the count. All requests go into one
 * CompositeSubscription that onDestroyView clears. Comments load only in onCreateView, so
 * re-showing the dialog with show() does not reload them.
 */
package com.nordelin.tjmy.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.CommentBean;
import com.nordelin.tjmy.bean.callback.ModelFullScreenBean;
import com.nordelin.tjmy.mvp.model.ModelDetailModel;
import com.nordelin.tjmy.ui.adapter.CommentExpandableListAdapter;
import com.nordelin.tjmy.view.CommentExpandableListView;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 全屏浏览时的评论弹窗：某个作品的评论列表，可评论、回复与点赞
 */
public class CommentDialog extends BottomSheetDialogFragment {
    private ModelFullScreenBean mBean;
    private final List<CommentBean> mList = new ArrayList<>();
    private CommentExpandableListAdapter mAdapter;
    private CommentExpandableListView elvComments;
    private TextView tvCount;
    private final ModelDetailModel mModel = new ModelDetailModel();
    private final CompositeSubscription mSubscription = new CompositeSubscription();

    public static CommentDialog newInstance(ModelFullScreenBean bean) {
        CommentDialog dialog = new CommentDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        dialog.setArguments(bundle);
        return dialog;
    }

    public long getModelUid() {
        // Reads the argument directly instead of mBean, so it works before the view exists and
        // returns 0 when there is no bean.
        ModelFullScreenBean bean = getArguments() == null ? null : (ModelFullScreenBean) getArguments().getParcelable("bean");
        return bean == null ? 0 : bean.getUid();
    }

    /**
     * 已添加过的弹窗再次显示
     */
    public void show() {
        if (getDialog() != null)
            getDialog().show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBean = getArguments() == null ? null : getArguments().getParcelable("bean");
        View view = inflater.inflate(R.layout.dialog_comment_list, container, false);
        tvCount = view.findViewById(R.id.tv_comment_count);
        elvComments = view.findViewById(R.id.elv_comments);
        mAdapter = new CommentExpandableListAdapter(mList);
        elvComments.setAdapter(mAdapter);
        elvComments.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            CommentBean comment = mList.get(groupPosition);
            // Replying to a top-level comment passes that comment's own id as both the parent id
            // and the target id, and its author as the target user.
            CommentDialog2.showReplyDialog(requireActivity(), comment.getFromName(), content -> submitSubComment(groupPosition,
                    comment.getId(), comment.getFromUid(), content, comment.getId()));
            return true;
        });
        elvComments.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            CommentBean comment = mList.get(groupPosition);
            // Replying to a reply keeps that reply's pid as the parent, so the new reply joins the
            // same group. toUid and toId point at the reply being answered.
            CommentDialog2.showReplyDialog(requireActivity(), comment.getSubComments().get(childPosition).getFromName(), content -> submitSubComment(groupPosition,
                    comment.getSubComments().get(childPosition).getPid(), comment.getSubComments().get(childPosition).getFromUid(), content,
                    comment.getSubComments().get(childPosition).getId()));
            return true;
        });
        mAdapter.setOnLikeClickListener(this::toggleLike);
        view.findViewById(R.id.tv_comment_edit).setOnClickListener(v ->
                CommentDialog2.showCommentDialog(requireActivity(), this::submitParentComment));
        loadComments();
        return view;
    }

    /**
     * Reads the logged-in user's uid on every call; both submit methods send it as the author.
     */
    private long myUid() {
        return NordelinLoginManager.getInstance().getPersonalInfo().getUid();
    }

    private void loadComments() {
        if (mBean == null) return;
        // Asks for page 1 with Integer.MAX_VALUE as the page size to fetch every comment at once.
        // A non-zero code or missing list leaves the current list unchanged, with no message.
        mSubscription.add(mModel.getComments(mBean.getUid(), 1, Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.code == 0 && response.data != null && response.data.getList() != null) {
                        mList.clear();
                        mList.addAll(response.data.getList());
                        refresh();
                    }
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    private void submitParentComment(String content) {
        mSubscription.add(mModel.submitParentComment(myUid(), mBean.getUid(), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.code == 0 && response.data != null) {
                        // A new comment may come back without a replies list. Giving it an empty
                        // one lets submitSubComment append to it later.
                        if (response.data.getSubComments() == null)
                            response.data.setSubComments(new ArrayList<>());
                        mList.add(response.data);
                        // Raises only the in-memory bean's count; the number shown here comes from
                        // mList.size().
                        mBean.setCommentNum(mBean.getCommentNum() + 1);
                        refresh();
                    } else {
                        ToastUtils.showShort(response.getMsg());
                    }
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    private void submitSubComment(int groupPosition, long pid, long toUid, String content, long toId) {
        mSubscription.add(mModel.submitSubComment(myUid(), mBean.getUid(), pid, toUid, content, toId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.code == 0 && response.data != null) {
                        // Uses the group index captured when the reply box opened, so it relies on
                        // mList not having been reloaded or reordered since.
                        mList.get(groupPosition).getSubComments().add(response.data);
                        refresh();
                    } else {
                        ToastUtils.showShort(response.getMsg());
                    }
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    private void toggleLike(int position) {
        CommentBean comment = mList.get(position);
        // The target state is fixed before the call. The flag and count change only after a code-0
        // response, so an unliked comment with 3 likes becomes liked with 4.
        boolean like = !comment.isLiked();
        mSubscription.add((like ? mModel.plusLike(comment.getId()) : mModel.minusLike(comment.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.code == 0) {
                        comment.setLiked(like);
                        comment.setLikeNum(comment.getLikeNum() + (like ? 1 : -1));
                        mAdapter.notifyDataSetChanged();
                    }
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    private void refresh() {
        mAdapter.notifyDataSetChanged();
        // Every group is expanded again on each refresh so that all replies stay visible.
        for (int i = 0; i < mList.size(); i++)
            elvComments.expandGroup(i);
        tvCount.setText(String.format("共 %d 条评论", mList.size()));
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests so that no callback touches the views after they are gone.
        mSubscription.clear();
        super.onDestroyView();
    }
}
