package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.WxCategorySearchBean;
import com.nordelin.tjmy.mvp.contract.GoodStaff2SearchContract;
import com.nordelin.tjmy.mvp.presenter.GoodStaff2SearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodStaff2SearchActivity extends BaseActivity<GoodStaff2SearchContract.Presenter> implements GoodStaff2SearchContract.View {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    /**
     * These fields stay non-private because the binding class assigns them directly by name.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private List<WxCategorySearchBean> mList = new ArrayList<>();
    private ResultAdapter mAdapter = new ResultAdapter();

    @Override
    public GoodStaff2SearchContract.Presenter setPresenter() {
        return new GoodStaff2SearchPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_goodstaff2search;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(v -> onBackPressed());
        btnSearchDelete.setOnClickListener(v -> etSearch.setText(""));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = etSearch.getText().toString().trim();
                if (!key.isEmpty()) presenter.searchUnionCategories(key);
                return true;
            }
            return false;
        });
    }

    @Override
    public void searchUnionCategoriesRet(List<WxCategorySearchBean> wxCategorySearchBeanList) {
        mList.clear();
        mList.addAll(wxCategorySearchBeanList);
        mAdapter.notifyDataSetChanged();
        if (wxCategorySearchBeanList.isEmpty()) showMsg("没有找到相关类目");
    }

    /** 选中的类目以 RESULT_OK 带回其一级类目 "catId"，商城切到该类目的分页 */
    class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_category_sub, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            WxCategorySearchBean bean = mList.get(position);
            ((TextView) holder.itemView).setText(bean.getFullName());
            holder.itemView.setOnClickListener(v -> {
                setResult(Activity.RESULT_OK, new Intent().putExtra("catId", String.valueOf(bean.getCats().get(0).getCat_id())));
                finish();
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
