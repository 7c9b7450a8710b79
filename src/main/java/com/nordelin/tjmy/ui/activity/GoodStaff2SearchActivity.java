/*
 * Searches categories by keyword: the IME search action sends the trimmed text to the presenter,
 * searchUnionCategoriesRet refills the list that the adapter shows, and tapping a row finishes
 * with that row's first category id as the result.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.WxCategorySearchBean;
import com.nordelin.tjmy.mvp.contract.GoodStaff2SearchContract;
import com.nordelin.tjmy.mvp.presenter.GoodStaff2SearchPresenter;
import com.nordelin.tjmy.ui.adapter.WxCategorySearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodStaff2SearchActivity extends BaseActivity<GoodStaff2SearchContract.Presenter> implements GoodStaff2SearchContract.View {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * The adapter is built on this same list object, so searchUnionCategoriesRet updates it in
     * place and only needs to call notifyDataSetChanged.
     */
    private List<WxCategorySearchBean> mList = new ArrayList<>();
    /** 选中的类目以 RESULT_OK 带回其一级类目 "catId"，商城切到该类目的分页 */
    private WxCategorySearchAdapter mAdapter = new WxCategorySearchAdapter(mList, bean -> {
        // The id is put as a String, so the caller reads it with getStringExtra.
        setResult(Activity.RESULT_OK, new Intent().putExtra("catId", String.valueOf(bean.getCats().get(0).getCat_id())));
        finish();
    });

    @Override
    public GoodStaff2SearchContract.Presenter setPresenter() {
        return new GoodStaff2SearchPresenter(this);
    }

    @Override
    public int gerResId() {
        // This layout must contain the four ids that the generated binding looks up.
        return R.layout.activity_goodstaff2search;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(v -> onBackPressed());
        btnSearchDelete.setOnClickListener(v -> etSearch.setText(""));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The search action is always consumed, even for a blank key, which sends no request;
        // other actions return false and keep their default handling.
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
        // Each result replaces the previous rows, and an empty result clears the list and shows a
        // message.
        mList.clear();
        mList.addAll(wxCategorySearchBeanList);
        mAdapter.notifyDataSetChanged();
        if (wxCategorySearchBeanList.isEmpty()) showMsg("没有找到相关类目");
    }
}
