package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.TeamMemberBean;
import com.nordelin.tjmy.mvp.contract.GroupDetailContract;
import com.nordelin.tjmy.mvp.presenter.GroupDetailPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队详情：分页列出直属成员
 */
public class GroupDetailFragment extends BaseFragment<GroupDetailContract.Presenter> implements GroupDetailContract.View {
    private static final int PAGE_SIZE = 20;
    private int currPage = 1;
    private List<TeamMemberBean> mList = new ArrayList<>();
    private MemberAdapter mAdapter = new MemberAdapter();
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;

    public static GroupDetailFragment newInstance() {
        return new GroupDetailFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_groupdetail;
    }

    @Override
    public GroupDetailContract.Presenter setPresenter() {
        return new GroupDetailPresenter(this);
    }

    @Override
    public void initDate() {
        View root = getView();
        root.findViewById(R.id.btn_back).setOnClickListener(v -> requireActivity().onBackPressed());
        refreshLayout = root.findViewById(R.id.refreshLayout);
        rlEmpty = root.findViewById(R.id.rl_empty);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(layout -> {
            layout.setNoMoreData(false);
            currPage = 1;
            presenter.getFirstSubordinates(null, currPage, PAGE_SIZE);
        });
        refreshLayout.setOnLoadMoreListener(layout -> presenter.getFirstSubordinates(null, ++currPage, PAGE_SIZE));
        presenter.getFirstSubordinates(null, currPage, PAGE_SIZE);
    }

    @Override
    public void setMembers(Pagelist<TeamMemberBean> pagelist) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pagelist.isLastPage) refreshLayout.setNoMoreData(true);
        if (currPage == 1) mList.clear();
        if (pagelist.list != null) mList.addAll(pagelist.list);
        rlEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable error) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_member, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TeamMemberBean bean = mList.get(position);
            holder.tvName.setText(bean.getName());
            holder.tvTime.setText(bean.getCreateTime());
            GlideUtils.loadImageView(holder.itemView.getContext(), bean.getAvatarUrl(), holder.ivAvatar);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivAvatar;
            TextView tvName, tvTime;

            Holder(View itemView) {
                super(itemView);
                ivAvatar = itemView.findViewById(R.id.iv_avatar);
                tvName = itemView.findViewById(R.id.tv_name);
                tvTime = itemView.findViewById(R.id.tv_time);
            }
        }
    }
}
