/*
 * Lists comment and reply notifications in pages of PAGE_SIZE items, fetched through the
 * MsgUserContract presenter. It starts with unread messages. When the unread list ends, it offers
 * a "more history" button that switches to read messages from page 1. Load-more raises currPage,
 * and the setCommentedMsgs callback appends to or replaces the list. getError rolls back a failed
 * page. Tapping a project loads its detail and opens it in ModelDetailActivity; tapping reply
 * opens CommentFastReplyActivity with the comment ids. The first time the unread list reaches its
 * end, the read status is registered and the result code MSG_COMMENTED_READED is set for the
 * caller.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.ModelFullScreenBean;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;
import com.nordelin.tjmy.mvp.contract.MsgUserContract;
import com.nordelin.tjmy.mvp.model.entity.ExtrasCommented;
import com.nordelin.tjmy.mvp.model.entity.ExtrasFollowed;
import com.nordelin.tjmy.mvp.model.entity.ExtrasLiked;
import com.nordelin.tjmy.mvp.model.entity.PushBean;
import com.nordelin.tjmy.mvp.presenter.MsgUserPresenter;
import com.nordelin.tjmy.ui.adapter.CommentedMsgListAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 接受评论，回复评论
 */
public class MsgCommentedActivity extends BaseActivity<MsgUserContract.Presenter>
        implements MsgUserContract.View, CommentedMsgListAdapter.OnItemClickListener {
    public static final int PAGE_SIZE = 16;
    /**
     * Result code passed to setResult once the read status has been registered.
     */
    public static final int MSG_COMMENTED_READED = 12;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    private CommentedMsgListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call.
     */
    private List<PushBean<ExtrasCommented>> mList = new ArrayList<>();
    /**
     * 1-based page number. It is reset to 1 when switching to history and raised before each
     * load-more.
     */
    private int currPage = 1;
    /**
     * false while fetching unread messages and true once in read-history mode; it is sent with
     * every page request.
     */
    private boolean mGetReadedMsgs = false;
    private static final String REGISTER_READED_PARAM = "comment_works,comment_reply";
    /**
     * Ensures the read status is registered, and the result set, at most once.
     */
    private boolean mHasRegisterReaded = false;

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initRecyclerview();
        initRefreshLayout();
        // Without a network connection, no request is made and the retry panel is shown instead.
        if (ToolUtils.isOpenNetwork(this)) {
            getCommentedMsgsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public MsgUserContract.Presenter setPresenter() {
        return new MsgUserPresenter(this);
    }


    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new CommentedMsgListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off, so the refresh layout serves only for loading further pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(MsgCommentedActivity.this)) {
                    // The page is raised before the request; getError lowers it again if this load
                    // fails. Offline, the load is finished as failed and the page stays unchanged.
                    currPage++;
                    getCommentedMsgsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(MsgCommentedActivity.this)) {
                    // Retry reloads the current page and restores the list area hidden behind the
                    // retry panel.
                    getCommentedMsgsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getCommentedMsgsByPage(int page) {
        presenter.getCommentedMsgs(mGetReadedMsgs, null, page, PAGE_SIZE);
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            // The model uid is stored as a string and parsed to a long. Any parse failure closes
            // the loading dialog and shows the exception message instead of sending a request.
            case R.id.rl_project:
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLodaing(this);
                    try {
                        presenter.getProjectDetail(Long.parseLong(mList.get(position).getExtras().getModelUid()));
                    }catch(Exception e){
                        ToolUtils.cancelDialog2();
                        showMsg(e.getMessage());
                    }
                }
                break;
            case R.id.tv_reply:
                /**此时需要回复此评论的子评论，跳转评论界面。锁定评论作者id(to_uid),模型id(model_uid)，父评论id(id)*/
                Intent replyIntent = new Intent(this, CommentFastReplyActivity.class);
                replyIntent.putExtra("modelUid", Long.valueOf(mList.get(position).getExtras().getModelUid()));
                replyIntent.putExtra("toUid", Long.valueOf(mList.get(position).getExtras().getFromUid()));
                String commentId = mList.get(position).getExtras().getId();    //父评论id
                String pid = mList.get(position).getExtras().getPid();    //父评论id
                // A reply targets the thread's top comment. When pid is empty, the comment itself
                // is the parent. Example: a top-level comment id "42" with an empty pid sends
                // commentPid 42; a reply with pid "7" sends commentPid 7.
                if (TextUtils.isEmpty(pid)) {
                    pid = commentId;
                }
                replyIntent.putExtra("commentId", Long.valueOf(commentId));
                replyIntent.putExtra("commentPid", Long.valueOf(pid));
                replyIntent.putExtra("toName", mList.get(position).getExtras().getFromName());
                startActivity(replyIntent);
                break;
        }
    }

    @Override
    public void onMoreHistoryClick() {
        // Switches to read history from page 1. The page-1 branch of setCommentedMsgs then
        // replaces the list and hides the history button.
        mGetReadedMsgs = true;
        currPage = 1;
        if (ToolUtils.isOpenNetwork(this)) {
            getCommentedMsgsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFollowedMsgs(List<PushBean<ExtrasFollowed>> followedMsgs, boolean isLastPage) {

    }

    @Override
    public void setLikedMsgs(List<PushBean<ExtrasLiked>> likedMsgs, boolean isLastPage) {

    }

    @Override
    public void setCommentedMsgs(List<PushBean<ExtrasCommented>> commentedMsgs, boolean isLastPage) {
        // An empty first unread page with isLastPage means page 1 is fetched again as read history,
        // with no UI update.
        if (currPage == 1 && !mGetReadedMsgs && isLastPage && commentedMsgs.size() == 0) {//未读消息中没有数据
            mGetReadedMsgs = true;
            getCommentedMsgsByPage(currPage);
            return;
        }

        // Pages after the first are appended, and only the new range is notified. Example: 16
        // items are shown and the next page brings 5, so positionStart is 16 and rows 16 to 20 are
        // inserted.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (commentedMsgs == null || commentedMsgs.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int positionStart = mList.size();
                mList.addAll(commentedMsgs);
                mAdapter.notifyItemRangeInserted(positionStart, commentedMsgs.size());
            }
        } else {
            // In history mode the history button is hidden again. The empty view is toggled only
            // in this mode, since an empty unread page has already been redirected to history.
            if (mGetReadedMsgs) {
                mAdapter.showMoreHistoryButton(false);
            }
            refreshLayout.finishRefresh();
            mList.clear();
            //滚动到顶部
            mRecyclerView.scrollToPosition(0);
            mList.addAll(commentedMsgs);
            if (mGetReadedMsgs) {
                if (commentedMsgs != null && commentedMsgs.size() > 0) {
                    rlEmpty.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        // When isLastPage is true, load-more is stopped. In unread mode the history button is offered
        // instead. Read status is registered once: with a request if the list has items, or marked
        // done directly when it is empty.
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
            if (!mGetReadedMsgs) {
                mAdapter.showMoreHistoryButton(true);
                if (!mHasRegisterReaded) {
                    if (mList.size() > 0) {
                        presenter.registerReadedStatus(REGISTER_READED_PARAM);
                    } else {
                        setHasRegisterReaded();
                    }
                }
            }
        }
    }

    @Override
    public void getError(Throwable error) {
        // Only a failed load-more lowers the page, undoing the increment made before the request.
        // Example: currPage 3 fails and becomes 2, so the next load-more asks for page 3 again.
        if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) currPage--;
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void registerReadedStatusRet(boolean succeed) {
        // Registration is marked done whether or not it succeeded, so it is not retried and the
        // result code is set either way.
        setHasRegisterReaded();
    }

    @Override
    public void getProjectDetailRet(ProjectDetailBean projectDetailBean) {
        // A null detail opens nothing. Otherwise the project opens fullscreen as a one-item list
        // at index 0, with no transition view.
        if (projectDetailBean != null) {
            ArrayList<ModelFullScreenBean> projectDetailBeans = new ArrayList<>();
            projectDetailBeans.add(projectDetailBean);
            ModelDetailActivity.requestForFullscreen(this, null, null, projectDetailBeans, 0);
        }
    }

    /**
     * Records that registration is done and sets the result code, which the caller receives when
     * this activity finishes.
     */
    private void setHasRegisterReaded() {
        mHasRegisterReaded = true;
        setResult(MSG_COMMENTED_READED);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_msgcommented;
    }
}
