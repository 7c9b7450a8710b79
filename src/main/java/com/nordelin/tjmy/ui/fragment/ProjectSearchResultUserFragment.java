/*
 * Paged list of users matching the search keyword. The keyword arrives as a sticky
 * ProjectSearchEvent, which resets to page 1 and calls presenter.searchUsers, and load-more asks
 * for the next page with the same keyword. setSearchUsers replaces the rows for page 1 and appends
 * for later pages, and getError steps the page back. The inner UserAdapter reads the fragment's
 * mList directly, so every change to mList here is followed by a notify call.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.FollowBean;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.event.ProjectSearchEvent;
import com.nordelin.tjmy.mvp.contract.ProjectSearchContract;
import com.nordelin.tjmy.mvp.presenter.ProjectSearchPresenter;
import com.nordelin.tjmy.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果：用户
 */
public class ProjectSearchResultUserFragment extends BaseFragment<ProjectSearchContract.Presenter> implements ProjectSearchContract.ResultView {
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;

    /**
     * Backing list shared with UserAdapter, which reads it by position.
     */
    private final List<FollowBean> mList = new ArrayList<>();
    private UserAdapter mAdapter;
    /**
     * 1-based page of the latest request: increased before a load-more and stepped back on error.
     */
    private int currPage = 1;
    /**
     * Keyword from the last event, reused by load-more; it is null until an event arrives.
     */
    private String mKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_list;
    }

    @Override
    public ProjectSearchContract.Presenter setPresenter() {
        return new ProjectSearchPresenter(this);
    }

    @Override
    public void initDate() {
        mAdapter = new UserAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);
        // ++currPage is evaluated before the call, so page 2 follows page 1.
        refreshLayout.setOnLoadMoreListener(layout -> presenter.searchUsers(mKeyword, ++currPage, PAGE_SIZE));
        // Registered last, so a sticky event delivered during registration finds the adapter and
        // refresh layout ready.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSearchEvent(ProjectSearchEvent event) {
        mKeyword = event.getKeyword();
        // A new keyword always restarts at page 1 and turns load-more back on if an earlier last
        // page had turned it off.
        currPage = 1;
        refreshLayout.setNoMoreData(false);
        presenter.searchUsers(mKeyword, currPage, PAGE_SIZE);
    }

    @Override
    public void setSearchUsers(List<FollowBean> list, boolean isLastPage) {
        // currPage decides between appending and replacing; for page 1 the old rows are cleared
        // first.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
        } else {
            mList.clear();
        }
        if (list != null)
            mList.addAll(list);
        // Unlike ProjectPageFragment, the whole list is redrawn and the empty view is updated for
        // every page; the empty view can only appear when mList ends up empty.
        mAdapter.notifyDataSetChanged();
        rlEmpty.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
        if (isLastPage)
            refreshLayout.setNoMoreData(true);
    }

    /**
     * Project results are not used on this page.
     */
    @Override
    public void setSearchProjects(List<ProjectShowBean> list, long total, boolean isLastPage) {
    }

    @Override
    public void getError(Throwable e) {
        // 提示已由 NordelinSubscriber / SealsSubscriber 给出
        if (currPage > 1) currPage--;
        // Also reached after a failed first search, in which case currPage stays 1.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initDate, so events stop reaching a fragment whose views
        // were released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 用户行：头像、昵称、简介，点击打开个人主页
     */
    private class UserAdapter extends RecyclerView.Adapter<UserAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With attachToRoot false, the RecyclerView adds the row itself.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_user, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            FollowBean bean = mList.get(position);
            GlideUtils.loadImageView(holder.itemView.getContext(), bean.getAvatarUrl(), holder.ivAvatar);
            holder.tvUsername.setText(bean.getName());
            holder.tvProfile.setText(bean.getProfile());
            // The listener is set again on every bind so it captures the bean for the current
            // position; a recycled row never keeps an old uid.
            holder.itemView.setOnClickListener(v -> {
                if (ToolUtils.isInvalidClick()) return;
                PersonalHomepageActivity.gotoHomepage(requireContext(), bean.getUid());
            });
        }

        @Override
        public int getItemCount() {
            // Counts the fragment's own list; the adapter keeps no copy.
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivAvatar;
            TextView tvUsername;
            TextView tvProfile;

            /**
             * Views are found once per holder and reused across binds. item_search_user must
             * contain all three ids, or the fields stay null and binding fails.
             */
            Holder(View itemView) {
                super(itemView);
                ivAvatar = itemView.findViewById(R.id.iv_avatar);
                tvUsername = itemView.findViewById(R.id.tv_username);
                tvProfile = itemView.findViewById(R.id.tv_profile);
            }
        }
    }
}
