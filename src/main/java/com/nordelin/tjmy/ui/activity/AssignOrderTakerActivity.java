/*
 * Lets the user choose a photographer from the available takers and returns the choice to the
 * caller. The list loads unfiltered at start, and pressing search on the keyboard reloads it with
 * the trimmed query. Each reply replaces the contents of mList. An inline adapter draws rows from
 * mList, and tapping a row sets RESULT_OK with the "uid" and "name" extras and finishes.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.TakerBean;
import com.nordelin.tjmy.mvp.contract.AssignOrderTakerContract;
import com.nordelin.tjmy.mvp.presenter.AssignOrderTakerPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定摄影师：可按名称或电话搜索，选中后以 RESULT_OK 带回 "uid" 与 "name"
 */
public class AssignOrderTakerActivity extends BaseActivity<AssignOrderTakerContract.Presenter> implements AssignOrderTakerContract.View {
    /**
     * Final, so the inline adapter and the click handlers always read the same list object; only
     * its contents change.
     */
    private final List<TakerBean> mList = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private View rlEmpty;

    @Override
    public int gerResId() {
        return R.layout.activity_assignordertaker;
    }

    @Override
    public AssignOrderTakerContract.Presenter setPresenter() {
        return new AssignOrderTakerPresenter(this);
    }

    @Override
    public void initFragment() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        rlEmpty = findViewById(R.id.rl_empty);
        EditText etSearch = findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; returning false lets other editor actions take
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this);
                // An empty search box sends an empty string, whereas the first load sends null.
                load(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the anonymous subclass. Child views are looked up
                // by id at bind time rather than cached in the holder.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_taker, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TakerBean bean = mList.get(position);
                GlideUtils.loadImageView(AssignOrderTakerActivity.this, bean.getAvatarUrl(), holder.itemView.findViewById(R.id.iv_avatar));
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getName());
                ((TextView) holder.itemView.findViewById(R.id.tv_phone)).setText(bean.getContact());
                // A new listener is set on each bind and replaces the one left from the row this
                // view showed before.
                holder.itemView.setOnClickListener(v -> {
                    // Reads the holder's current adapter position instead of the bound one, which
                    // can be stale after the list changes. NO_POSITION (-1) means the row is no
                    // longer in the adapter, so the tap is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos < 0) return;
                    setResult(RESULT_OK, new Intent().putExtra("uid", mList.get(pos).getUid()).putExtra("name", mList.get(pos).getName()));
                    finish();
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        load(null);
    }

    private void load(String q) {
        // When the check fails, no loading indicator is shown and no request is sent.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getAvailableTakers(q);
        }
    }

    @Override
    public void getAvailableTakersRet(List<TakerBean> takers) {
        // Cleared first so a new search replaces the old results; a null list leaves it empty and
        // shows the empty view.
        mList.clear();
        if (takers != null) mList.addAll(takers);
        rlEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }
}
