/*
 * Loads the team's members 20 at a time into a list with pull-to-refresh and load-more. currPage
 * is shared by the refresh, load-more and error paths. Refresh resets it to 1, load-more
 * increments it before each request, and a failure decrements it; setMembers replaces the list
 * only when it is 1. Tapping a member opens a bottom sheet whose chosen index picks a screen from
 * MEMBER_SCREENS. mMember remembers that member, so a note sent back by the notes screen can be
 * written onto it.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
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
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.GroupDetailContract;
import com.nordelin.tjmy.mvp.presenter.GroupDetailPresenter;
import com.nordelin.tjmy.ui.activity.TeamAssignCameristActivity;
import com.nordelin.tjmy.ui.activity.TeamAuthAppsActivity;
import com.nordelin.tjmy.ui.activity.TeamNotesActivity;
import com.nordelin.tjmy.ui.activity.TeamSpaceRentSettingActivity;
import com.nordelin.tjmy.ui.activity.TeamWorksAuditActivity;
import com.nordelin.tjmy.utils.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队详情：分页列出直属成员；点成员可备注、审核其认证申请和作品、设置其空间出租、看其VR订单
 */
public class GroupDetailFragment extends BaseFragment<GroupDetailContract.Presenter> implements GroupDetailContract.View {
    private static final int PAGE_SIZE = 20;
    private static final int REQUEST_CODE_MEMBER = 0x331;
    /**
     * The two arrays are parallel: sheet item i opens MEMBER_SCREENS[i], so they must keep the
     * same length and order. For example, the third item, index 2, opens TeamWorksAuditActivity.
     */
    private static final String[] MEMBER_ACTIONS = {"备注", "认证申请", "作品审核", "空间出租设置", "VR订单"};
    private static final Class<?>[] MEMBER_SCREENS = {TeamNotesActivity.class, TeamAuthAppsActivity.class,
            TeamWorksAuditActivity.class, TeamSpaceRentSettingActivity.class, TeamAssignCameristActivity.class};
    /**
     * The page of the most recent request. It starts at 1 and matches the loaded data only because
     * getError undoes a failed increment.
     */
    private int currPage = 1;
    private List<TeamMemberBean> mList = new ArrayList<>();
    private MemberAdapter mAdapter = new MemberAdapter();
    private SmartRefreshLayout refreshLayout;
    private View rlEmpty;
    /**
     * Set just before a member screen is launched and read in onActivityResult; it is never
     * cleared, so it keeps pointing at the last member acted on.
     */
    private TeamMemberBean mMember;//正在操作的成员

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
        // Refresh clears the no-more-data flag and restarts at page 1, so setMembers replaces the
        // list instead of appending to it.
        refreshLayout.setOnRefreshListener(layout -> {
            layout.setNoMoreData(false);
            currPage = 1;
            presenter.getFirstSubordinates(null, currPage, PAGE_SIZE);
        });
        // The page advances before the request, for example from 2 to 3, and getError steps it
        // back if that request fails.
        refreshLayout.setOnLoadMoreListener(layout -> presenter.getFirstSubordinates(null, ++currPage, PAGE_SIZE));
        presenter.getFirstSubordinates(null, currPage, PAGE_SIZE);
    }

    @Override
    public void setMembers(Pagelist<TeamMemberBean> pagelist) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Once the server reports the last page, load-more stays off until the next refresh clears
        // the flag.
        if (pagelist.isLastPage) refreshLayout.setNoMoreData(true);
        // Page 1 replaces the list and any other page appends to it; a null page list adds
        // nothing, but the empty view is still updated.
        if (currPage == 1) mList.clear();
        if (pagelist.list != null) mList.addAll(pagelist.list);
        rlEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private void showMemberActions(TeamMemberBean bean) {
        NordelinDialogs.showItemBottomSheet(getContext(), bean.getName(), null, new NordelinDialogs.ItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                mMember = bean;
                // Every member screen gets the same uid, note, name and phone extras under one
                // request code, so results can only be told apart by their result code.
                startActivityForResult(new Intent(getContext(), MEMBER_SCREENS[position]).putExtra("uid", bean.getUid())
                        .putExtra("note", bean.getNote()).putExtra("name", bean.getName()).putExtra("phone", bean.getPhone()), REQUEST_CODE_MEMBER);
            }

            @Override
            public void onCancel() {
            }
        }, MEMBER_ACTIONS);
    }

    /**
     * mMember is the very bean held in mList, so setting its note in place means the next sheet
     * for that member passes the new note. Results from the other member screens are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 备注保存后带回新备注，再次打开备注页时显示
        if (requestCode == REQUEST_CODE_MEMBER && resultCode == TeamNotesActivity.TEAM_NOTES_RESULT_CODE && data != null && mMember != null)
            mMember.setNote(data.getStringExtra("note"));
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable error) {
        // Undoing the load-more increment makes the next attempt ask for the same page; after a
        // failed page-1 refresh currPage stays at 1.
        if (currPage > 1) currPage--;
        // refreshLayout is assigned in initDate, so this check covers an error that arrives before
        // that.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * The adapter reads mList directly, so every change to the list needs a notify call, as
     * setMembers makes.
     */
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
            // Each bind sets a new listener that captures the bean at that position, so a recycled
            // row opens the sheet for the member it currently shows.
            holder.itemView.setOnClickListener(v -> showMemberActions(bean));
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
