/*
 * Shows bottom-sheet dialogs for typing a comment or reply, and for listing a model's comments.
 * The list dialog reuses the edit dialog to post new top-level comments. One static draft is
 * shared by every edit dialog: it fills the text field when a dialog opens, takes the field's text
 * when the sheet is dismissed without sending, and is cleared by a successful send or by
 * clearCommentContent. The list dialog loads and posts through ModelDetailModel on the io
 * scheduler, then updates the shared list, the adapter and the count text on the main thread.
 */
package com.nordelin.tjmy.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.CommentBean;
import com.nordelin.tjmy.bean.callback.GetCommentsBean;
import com.nordelin.tjmy.mvp.model.ModelDetailModel;
import com.nordelin.tjmy.ui.adapter.CommentExpandableListAdapter;
import com.nordelin.tjmy.view.CommentExpandableListView;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评论输入框（评论、回复）与评论列表弹窗。未发送的评论内容保留到下次打开，界面销毁时由 clearCommentContent 清除。
 */
public class CommentDialog2 {
    /**
     * Static, so the draft outlives each dialog and is shared by the comment and reply variants:
     * text typed as a reply reappears in the next plain comment dialog.
     */
    private static String sCommentContent;

    public interface CommentDialogCallback {
        void onCommentEditFinished(String content);
    }

    /**
     * Only static entry points are used; no instances are created.
     */
    private CommentDialog2() {
    }

    public static void showCommentDialog(Context context, CommentDialogCallback callback) {
        showEditDialog(context, "说点什么吧", callback);
    }

    public static void showReplyDialog(Context context, String toName, CommentDialogCallback callback) {
        // A null toName gives the hint "回复 " with nothing after the space, not "回复 null".
        showEditDialog(context, "回复 " + (toName == null ? "" : toName), callback);
    }

    public static void clearCommentContent() {
        sCommentContent = null;
    }

    private static void showEditDialog(Context context, String hint, CommentDialogCallback callback) {
        // For a null context or a finishing Activity nothing is shown and the callback is never
        // called.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comment_edit, null);
        EditText etComment = view.findViewById(R.id.et_comment);
        TextView tvSend = view.findViewById(R.id.tv_send);
        etComment.setHint(hint);
        // A null draft leaves the field empty.
        etComment.setText(sCommentContent);
        tvSend.setOnClickListener(v -> {
            String content = etComment.getText().toString().trim();
            // Whitespace-only input is trimmed to empty, so the sheet stays open and a toast is
            // shown.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入评论内容");
                return;
            }
            sCommentContent = null;
            // The dismiss listener is removed before dismissing. Otherwise it would write the text
            // just sent back into the draft that was cleared on the line above.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            // The callback gets the trimmed text only after the sheet is gone.
            if (callback != null)
                callback.onCommentEditFinished(content);
        });
        // 关闭而未发送时保留草稿
        dialog.setOnDismissListener(d -> sCommentContent = etComment.getText().toString());
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 读取作品的全部评论并在底部弹窗中显示，可在其中发表评论
     */
    public static void getAndShowCommentContent(Activity activity, long modelUid) {
        // Returns before any request when the Activity is null or finishing.
        if (activity == null || activity.isFinishing()) return;
        ModelDetailModel model = new ModelDetailModel();
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_comment_list, null);
        TextView tvCount = view.findViewById(R.id.tv_comment_count);
        CommentExpandableListView elvComments = view.findViewById(R.id.elv_comments);
        // The adapter wraps this same list object, so the later clear, addAll and add calls change
        // what it shows once notifyDataSetChanged runs.
        List<CommentBean> comments = new ArrayList<>();
        CommentExpandableListAdapter adapter = new CommentExpandableListAdapter(comments);
        elvComments.setAdapter(adapter);
        // Returning true consumes group clicks, so tapping cannot collapse a group; groups are
        // expanded in code after loading.
        elvComments.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        // Posts a top-level comment with the logged-in user's uid, this model's uid and the
        // trimmed text from the edit dialog.
        view.findViewById(R.id.tv_comment_edit).setOnClickListener(v -> showCommentDialog(activity, content ->
                model.submitParentComment(NordelinLoginManager.getInstance().getPersonalInfo().getUid(), modelUid, content)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.code == 0 && response.data != null) {
                                // The new comment is appended at the end, and the count then comes
                                // from the local list size. For example, 3 loaded plus 1 posted
                                // shows 共 4 条评论.
                                comments.add(response.data);
                                adapter.notifyDataSetChanged();
                                tvCount.setText(String.format("共 %d 条评论", comments.size()));
                            } else {
                                // Any non-zero code, or a zero code without data, shows the server
                                // message.
                                ToastUtils.showShort(response.getMsg());
                            }
                        }, throwable -> ToastUtils.showShort(throwable.getMessage()))));
        dialog.setContentView(view);
        dialog.show();
        // Asks for page 1 with Integer.MAX_VALUE as the page size, so one call returns every
        // comment. Because it runs after show(), the sheet is empty until the response arrives.
        model.getComments(modelUid, 1, Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((BaseNordelinResponse<GetCommentsBean> response) -> {
                    // A non-zero code or missing data leaves the list unchanged with no message;
                    // only a thrown error shows a toast.
                    if (response.code == 0 && response.data != null && response.data.getList() != null) {
                        comments.clear();
                        comments.addAll(response.data.getList());
                        adapter.notifyDataSetChanged();
                        // Expansion follows notifyDataSetChanged so that the groups already exist
                        // in the adapter.
                        for (int i = 0; i < comments.size(); i++)
                            elvComments.expandGroup(i);
                        // After a load the count shows the server total, which can differ from
                        // comments.size().
                        tvCount.setText(String.format("共 %d 条评论", response.data.getTotal()));
                    }
                }, throwable -> ToastUtils.showShort(throwable.getMessage()));
    }
}
