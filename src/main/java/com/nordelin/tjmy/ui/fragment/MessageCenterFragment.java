/*
 * A message center built on a ListView, with paging through SmartRefreshLayout and a multi-select
 * delete mode. load checks the network and then asks MessageCenterPresenter for a page, and
 * setMessageList replaces or appends rows by currPage. "编辑" toggles edit mode. In edit mode, row
 * taps and the select-all controls change mSelected, a set of message ids, and updateSelection
 * redraws the controls and rows. Delete sends the selected ids as one comma-separated string, and
 * a successful delete leaves edit mode and reloads page 1.
 */
package com.nordelin.tjmy.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.bean.callback.MessageCenterBean;
import com.nordelin.tjmy.mvp.contract.MessageCenterContract;
import com.nordelin.tjmy.mvp.presenter.MessageCenterPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 消息中心：分页列出消息；点“编辑”后可勾选（或全选）并删除。
 */
public class MessageCenterFragment extends BaseFragment<MessageCenterContract.Presenter> implements MessageCenterContract.View {
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_right_include)
    TextView tvRight;
    @BindView(R.id.lv_messagecenter)
    ListView lv;
    @BindView(R.id.iv_message_cir)
    ImageView ivCir;
    @BindView(R.id.tv_message_all)
    TextView tvAll;
    @BindView(R.id.tv_message_del)
    TextView tvDel;
    @BindView(R.id.ll_message_del)
    LinearLayout llDel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.rl_todaypro_empty)
    LinearLayout llEmpty;

    private final List<MessageCenterBean.MessageBean> mList = new ArrayList<>();
    /**
     * Holds selected message ids rather than positions. It is emptied whenever edit mode is
     * entered or left.
     */
    private final Set<Long> mSelected = new HashSet<>();
    private boolean mEditing;
    private int currPage = 1;
    private MessageAdapter mAdapter;

    public static MessageCenterFragment newInstance() {
        return new MessageCenterFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_messagecenter;
    }

    @Override
    public MessageCenterContract.Presenter setPresenter() {
        return new MessageCenterPresenter(this);
    }

    @Override
    public void initDate() {
        tvTitle.setText("消息中心");
        tvRight.setText("编辑");
        ivBack.setOnClickListener(v -> getActivity().onBackPressed());
        tvRight.setOnClickListener(v -> setEditing(!mEditing));
        View.OnClickListener selectAll = v -> {
            // Select-all toggles by count. When the number selected equals the number of rows it
            // clears the selection, otherwise it adds every loaded id. With an empty list, 0
            // equals 0, so it clears.
            if (mSelected.size() == mList.size()) {
                mSelected.clear();
            } else {
                for (MessageCenterBean.MessageBean bean : mList) mSelected.add(bean.getId());
            }
            updateSelection();
        };
        ivCir.setOnClickListener(selectAll);
        tvAll.setOnClickListener(selectAll);
        tvDel.setOnClickListener(v -> {
            if (mSelected.isEmpty()) {
                ToastUtils.showShort("请选择要删除的消息");
                return;
            }
            // The ids are joined with commas, so {3, 7} becomes "3,7" or "7,3", because a HashSet
            // has no fixed order.
            StringBuilder ids = new StringBuilder();
            for (Long id : mSelected) {
                if (ids.length() > 0) ids.append(",");
                ids.append(id);
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("ids", ids.toString());
            presenter.getDelMessage(map);
        });
        mAdapter = new MessageAdapter();
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            if (mEditing) {
                long messageId = mList.get(position).getId();
                // remove returns false when the id was not selected, and the id is then added, so
                // each tap toggles that row.
                if (!mSelected.remove(messageId)) mSelected.add(messageId);
                updateSelection();
            }
        });
        // Assigning currPage inside the call resets the counter and passes 1. Load-more
        // pre-increments the counter instead.
        refreshLayout.setOnRefreshListener(layout -> load(currPage = 1));
        refreshLayout.setOnLoadMoreListener(layout -> load(++currPage));
        tvWifi.setOnClickListener(v -> load(currPage = 1));
        load(currPage);
    }

    private void load(int page) {
        // When offline, the banner is shown and any pending refresh or load-more ends as failed. A
        // load-more's page rise is undone so the next attempt repeats that page.
        if (!ToolUtils.isOpenNetwork(getActivity())) {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            if (page > 1) currPage--;
            return;
        }
        llWifi.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        presenter.getMessageList(map);
    }

    private void setEditing(boolean editing) {
        mEditing = editing;
        // Entering or leaving edit mode always starts with an empty selection.
        mSelected.clear();
        tvRight.setText(editing ? "完成" : "编辑");
        llDel.setVisibility(editing ? View.VISIBLE : View.GONE);
        updateSelection();
    }

    private void updateSelection() {
        // The select-all circle is lit only when the list is non-empty and every row is selected.
        // The delete label shows the count, so three selected gives "删除(3)".
        ivCir.setSelected(!mList.isEmpty() && mSelected.size() == mList.size());
        tvDel.setText(mSelected.isEmpty() ? "删除" : "删除(" + mSelected.size() + ")");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMessageList(MessageCenterBean bean) {
        if (currPage == 1) {
            refreshLayout.finishRefresh();
            mList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (bean.getList() != null) mList.addAll(bean.getList());
        // Load-more stays available only while the response reports a next page.
        refreshLayout.setNoMoreData(!bean.isHasNextPage());
        llEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        // updateSelection also notifies the adapter, so this call also redraws the list.
        updateSelection();
    }

    @Override
    public void setDelMessage(CommonBean commonBean) {
        ToastUtils.showShort("删除成功");
        setEditing(false);
        load(currPage = 1);
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
        // Only a failed load-more (state Loading) past page 1 rolls the page back.
        if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) currPage--;
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the message id, the same value stored in mSelected.
            return mList.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given. Child views are looked up again on every bind
            // instead of being cached.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messagecenter, parent, false);
            MessageCenterBean.MessageBean bean = mList.get(position);
            ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getTitle());
            ((TextView) view.findViewById(R.id.tv_content)).setText(bean.getContent());
            ((TextView) view.findViewById(R.id.tv_time)).setText(bean.getCreateTime());
            ImageView ivCheck = view.findViewById(R.id.iv_check);
            // Check marks appear only in edit mode, and each one shows whether mSelected holds
            // that row's message id.
            ivCheck.setVisibility(mEditing ? View.VISIBLE : View.GONE);
            ivCheck.setImageResource(mSelected.contains(bean.getId()) ? R.mipmap.icon_checked : R.mipmap.icon_no_check);
            return view;
        }
    }
}
