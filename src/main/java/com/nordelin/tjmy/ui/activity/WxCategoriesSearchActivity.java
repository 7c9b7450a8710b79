/*
 * Searches shop categories by keyword. The keyboard's search action sends the trimmed text to the
 * presenter, searchWxCategoriesRet replaces the shown results, and tapping a result returns its
 * path and full name to the caller. The presenter is shared with the category selector, so the
 * contract also carries a category-list callback.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjmy.bean.callback.WxCategorySearchBean;
import com.nordelin.tjmy.mvp.contract.WxCategoriesSelectorContract;
import com.nordelin.tjmy.mvp.presenter.WxCategoriesSelectorPresenter;
import com.nordelin.tjmy.ui.adapter.WxCategorySearchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按关键字搜索小店类目；选中后以 RESULT_OK 带回类目路径 "cats" 与完整名称 "desc"
 */
public class WxCategoriesSearchActivity extends BaseActivity<WxCategoriesSelectorContract.Presenter> implements WxCategoriesSelectorContract.View {
    private EditText etSearch;
    private List<WxCategorySearchBean> mList = new ArrayList<>();
    /**
     * The adapter is built at field initialisation over mList, so results only need to be copied
     * into mList and notified.
     */
    private WxCategorySearchAdapter mAdapter = new WxCategorySearchAdapter(mList, bean -> {
        setResult(Activity.RESULT_OK, new Intent().putExtra("cats", bean.getCats()).putExtra("desc", bean.getFullName()));
        finish();
    });

    @Override
    public int gerResId() {
        return R.layout.activity_wxcategoriessearch;
    }

    @Override
    public WxCategoriesSelectorContract.Presenter setPresenter() {
        return new WxCategoriesSelectorPresenter(this);
    }

    @Override
    public void initFragment() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        etSearch = findViewById(R.id.et_search);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = etSearch.getText().toString().trim();
                // An empty or whitespace-only query sends nothing but still consumes the search
                // action.
                if (!key.isEmpty()) presenter.searchWxCategories(key);
                return true;
            }
            // Other editor actions fall through to default handling.
            return false;
        });
    }

    /**
     * Only search results are used on this screen, so category lists are ignored.
     */
    @Override
    public void getWxCategoriesRet(List<WxCategoryGetListBean> categoryList) {
    }

    @Override
    public void searchWxCategoriesRet(List<WxCategorySearchBean> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // An empty result clears the list and shows a message.
        if (list.isEmpty()) showMsg("没有找到相关类目");
    }
}
