/*
 * Shows the works the user may add, filters them by keyword, and returns the tapped one to the
 * caller. On start the screen reads the "uid" and "forBoss" extras. When the network is available,
 * it asks the presenter for the user's own list or for a subordinate's list. The presenter replies
 * through getWxAvailableWorksRet. Search text only filters the loaded list through the adapter's
 * filter and makes no new request. A tap sends the chosen item back in the "bean" extra under
 * WX_ADD_WORKS_RESULT_CODE.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseEditActivity;
import com.nordelin.tjmy.bean.callback.WxAddWorkBean;
import com.nordelin.tjmy.mvp.contract.WxAddWorksContract;
import com.nordelin.tjmy.mvp.presenter.WxAddWorksPresenter;
import com.nordelin.tjmy.ui.adapter.WxAvailableWorksAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.MtopUtils;

public class WxAddWorksActivity extends BaseEditActivity<WxAddWorksContract.Presenter> implements
        WxAddWorksContract.View, WxAvailableWorksAdapter.OnItemClickListener {

    /**
     * Result code the caller checks before reading the "bean" extra.
     */
    public static final int WX_ADD_WORKS_RESULT_CODE = 0x956;

    @BindView(R.id.iv_search_delete) ImageView btnSearchDelete;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.recyclerview) RecyclerView mRecyclerView;

    private List<WxAddWorkBean> mList = new ArrayList<>();
    private WxAvailableWorksAdapter mAdapter;
    /**
     * Stays -1 when no uid extra is passed; -1 selects the user's own list instead of a
     * subordinate's.
     */
    private long mSubordinateUid;  //subordinate uid
    /**
     * Passed to the own-list request only; the subordinate request does not take it.
     */
    private boolean mForBoss;   //是否为老板添加作品

    @Override
    public int gerResId() {
        return R.layout.activity_wxaddworks;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        mSubordinateUid = getIntent().getLongExtra("uid", -1L);
        mForBoss = getIntent().getBooleanExtra("forBoss", false);
        initRecyclerview();
        initSearch();
        // With no network, no request is made and the list stays empty.
        if(ToolUtils.isOpenNetwork(this)){
            if(mSubordinateUid == -1L){
                // The null argument is passed where a keyword could be given.
                presenter.getWxAvailableWorks(null, mForBoss);
            }else {
                presenter.getWxAvailableWorksCustomer(mSubordinateUid, null);
            }
        } else {
            showMsg("网络连接错误");
        }
    }

    @Override
    public WxAddWorksContract.Presenter setPresenter() {
        return new WxAddWorksPresenter(this);
    }

    private void initRecyclerview() {
        // The adapter is built once with mList, so later loads must change that list object in
        // place.
        if(mAdapter == null) {
            mAdapter = new WxAvailableWorksAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(MtopUtils.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires afterTextChanged below, which hides the button and
                // filters again.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
                doSearch("");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etSearch.getText().toString().trim();  //关键字搜索
                    KeyboardUtils.hideSoftInput(WxAddWorksActivity.this);
                    doSearch(key);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Filters on every edit, so the list narrows as the user types, and an empty key shows
            // everything again.
            @Override
            public void afterTextChanged(Editable s) {
                String key = etSearch.getText().toString().trim();  //关键字搜索
                if (key.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                doSearch(key);
            }
        });
    }

    private void doSearch(String key){
        // Filtering works only on items already loaded; it does not query the presenter.
        mAdapter.getFilter().filter(key);
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        if(view.getId() == R.id.btn_back){
            onBackPressed();
        }
    }

    @Override
    public void getWxAvailableWorksRet(List<WxAddWorkBean> workBeans) {
        // Replaces the contents rather than the list so the adapter keeps seeing the same object.
        mList.clear();
        mList.addAll(workBeans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        if(ToolUtils.isInvalidClick() || position < 0)
            return;
        // Reads from the adapter's filtered list, because the tapped position counts rows on
        // screen; while a search is active it can differ from the position in mList.
        setResult(WX_ADD_WORKS_RESULT_CODE, new Intent().putExtra("bean", (Parcelable) mAdapter.getShowingList().get(position)));
        finish();
    }

}
