/*
 * Lists the works of one shooting order. initFragment builds an inline adapter over mList and asks
 * the presenter for the works, and getOrderWorksRet replaces mList and toggles the empty view.
 * Tapping a row opens that work's detail page.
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
import com.nordelin.tjmy.bean.callback.OrderWorkBean;
import com.nordelin.tjmy.mvp.contract.OrderAddedWorksContract;
import com.nordelin.tjmy.mvp.presenter.OrderAddedWorksPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍摄订单的作品：extras "id" 订单，"releaser" 是否发布方（发布方看订单交付的作品），点击作品查看详情
 */
public class OrderAddedWorksActivity extends BaseActivity<OrderAddedWorksContract.Presenter> implements OrderAddedWorksContract.View {
    private final List<OrderWorkBean> mList = new ArrayList<>();
    /**
     * Anonymous adapter that reads mList directly; kept in a field so getOrderWorksRet can notify
     * it.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private View rlEmpty;

    @Override
    public int gerResId() {
        return R.layout.activity_orderaddedworks;
    }

    @Override
    public OrderAddedWorksContract.Presenter setPresenter() {
        return new OrderAddedWorksPresenter(this);
    }

    @Override
    public void initFragment() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        rlEmpty = findViewById(R.id.rl_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty subclass; child views are
                // looked up again on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_work, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                OrderWorkBean bean = mList.get(position);
                GlideUtils.loadImageView(OrderAddedWorksActivity.this, bean.getCoverUrl(), holder.itemView.findViewById(R.id.iv_cover));
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getWorksName());
                ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(bean.getLastModified());
                // Reads the position at click time, since the bound position can be stale after
                // changes; a negative value means the row is no longer in the adapter.
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (pos < 0 || ToolUtils.isInvalidClick()) return;
                    // Only the work uid is passed; the other arguments are null.
                    ProjectDetailActivity.start(OrderAddedWorksActivity.this, null, null, mList.get(pos).getWorksUid(), null);
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Without a network connection nothing is requested, and the list and empty view stay as
        // laid out.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            // Defaults are id -1 when missing and releaser false, which means the page is viewed
            // as the non-releasing side.
            presenter.getOrderWorks(getIntent().getLongExtra("id", -1), getIntent().getBooleanExtra("releaser", false), null);
        }
    }

    @Override
    public void getOrderWorksRet(List<OrderWorkBean> works) {
        // A null result clears the list and shows the empty view, the same as an empty one.
        mList.clear();
        if (works != null) mList.addAll(works);
        rlEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }
}
