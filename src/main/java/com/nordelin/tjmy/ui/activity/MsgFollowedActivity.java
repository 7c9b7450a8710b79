/*
 * Shows push messages in two phases. First come the unread messages page by page; once the last
 * unread page arrives, the already-read history follows from page 1, appended below them. mList
 * holds the messages, and mFromUids holds, index for index, the sender uid that a row click opens;
 * a uid of 0 means there is nothing to open. At the end of the unread messages it asks the
 * presenter to register them as read, and a successful answer sets the result code. The title,
 * loader, business type and result code are protected hooks a subclass can override.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;
import com.nordelin.tjmy.mvp.contract.MsgUserContract;
import com.nordelin.tjmy.mvp.model.entity.ExtrasCommented;
import com.nordelin.tjmy.mvp.model.entity.ExtrasFollowed;
import com.nordelin.tjmy.mvp.model.entity.ExtrasLiked;
import com.nordelin.tjmy.mvp.model.entity.PushBean;
import com.nordelin.tjmy.mvp.presenter.MsgUserPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增关注：先列未读，读完登记为已读（结果码 11），再可看历史。点一条进入对方主页。
 */
public class MsgFollowedActivity extends BaseActivity<MsgUserContract.Presenter> implements MsgUserContract.View {
    /**
     * Page size for both phases.
     */
    public static final int PAGE_SIZE = 16;
    /**
     * Set as the activity result once read status is registered.
     */
    public static final int MSG_FOLLOWED_READED = 11;

    protected final List<PushBean<?>> mList = new ArrayList<>();
    /**
     * Parallel to mList: entry i is the sender uid of message i, or 0.
     */
    protected final List<Long> mFromUids = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;
    /**
     * Page within the current phase; reset to 1 when switching to the read history.
     */
    private int currPage = 1;
    /**
     * False while fetching unread messages, true once switched to the read history.
     */
    private boolean mGetReadedMsgs = false;
    /**
     * Set only by a successful registration answer.
     */
    private boolean mHasRegisterReaded = false;

    @Override
    public int gerResId() {
        return R.layout.activity_msgcommented;
    }

    @Override
    public MsgUserContract.Presenter setPresenter() {
        return new MsgUserPresenter(this);
    }

    protected String getPageTitle() {
        return "新增关注";
    }

    protected void load(boolean readed, int page) {
        presenter.getFollowedMsgs(readed, null, page, PAGE_SIZE);
    }

    protected String getBizTypes() {
        return "fans_following";
    }

    protected int getReadedResultCode() {
        return MSG_FOLLOWED_READED;
    }

    @Override
    public void initFragment() {
        ((TextView) findViewById(R.id.tv_title)).setText(getPageTitle());
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        rlEmpty = findViewById(R.id.rl_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Refresh is off, so further pages come only from load-more, within whichever phase is
        // current.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> load(mGetReadedMsgs, ++currPage));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_notification, parent, false);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
                };
                view.setOnClickListener(v -> {
                    // The position is read at click time because the holder may have moved;
                    // NO_POSITION during changes is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && mFromUids.get(pos) != 0) {
                        PersonalHomepageActivity.gotoHomepage(MsgFollowedActivity.this, mFromUids.get(pos));
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PushBean<?> bean = mList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(bean.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(bean.getContent());
                ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(bean.getFormatTime());
                holder.itemView.findViewById(R.id.iv_unread).setVisibility(bean.isUnread() ? View.VISIBLE : View.GONE);
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        load(mGetReadedMsgs, currPage);
    }

    /**
     * 未读的最后一页到达后登记已读，然后接着显示历史。
     */
    protected void setMsgs(List<? extends PushBean<?>> list, List<Long> fromUids, boolean isLastPage) {
        // Only the first unread page replaces the list. The first read page also arrives with
        // currPage 1, but it is appended below the unread ones.
        if (currPage == 1 && !mGetReadedMsgs) {
            mList.clear();
            mFromUids.clear();
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // list and fromUids must be the same length so the indexes stay aligned.
        mList.addAll(list);
        mFromUids.addAll(fromUids);
        mAdapter.notifyDataSetChanged();
        rlEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        if (isLastPage) {
            if (!mGetReadedMsgs) {
                // Registration is requested only when the final unread page holds items. For
                // example, a single unread page of 3 messages is registered, then load(true, 1)
                // fetches the history.
                if (!mHasRegisterReaded && list.size() > 0) {
                    presenter.registerReadedStatus(getBizTypes());
                }
                mGetReadedMsgs = true;
                currPage = 1;
                load(true, currPage);
            } else {
                // End of the history, so load-more is switched off.
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Null or non-numeric uids become 0, which the row click treats as no homepage.
     */
    protected static long parseUid(String uid) {
        try {
            return Long.parseLong(uid);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void setFollowedMsgs(List<PushBean<ExtrasFollowed>> followedMsgs, boolean isLastPage) {
        List<Long> uids = new ArrayList<>();
        for (PushBean<ExtrasFollowed> bean : followedMsgs) {
            // Messages without extras get uid 0 so the two lists stay aligned.
            uids.add(bean.getExtras() == null ? 0 : parseUid(bean.getExtras().getFromUid()));
        }
        setMsgs(followedMsgs, uids, isLastPage);
    }

    @Override
    public void setLikedMsgs(List<PushBean<ExtrasLiked>> likedMsgs, boolean isLastPage) {
        List<Long> uids = new ArrayList<>();
        for (PushBean<ExtrasLiked> bean : likedMsgs) {
            uids.add(bean.getExtras() == null ? 0 : parseUid(bean.getExtras().getFromUid()));
        }
        setMsgs(likedMsgs, uids, isLastPage);
    }

    @Override
    public void setCommentedMsgs(List<PushBean<ExtrasCommented>> commentedMsgs, boolean isLastPage) {
    }

    @Override
    public void getError(Throwable error) {
        // Steps back the page that a failed load-more advanced, so the next load-more asks for it
        // again.
        if (currPage > 1) currPage--;
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void registerReadedStatusRet(boolean succeed) {
        if (succeed) {
            mHasRegisterReaded = true;
            // Tells the caller that these messages were registered as read.
            setResult(getReadedResultCode());
        }
    }

    @Override
    public void getProjectDetailRet(ProjectDetailBean projectDetailBean) {
    }
}
