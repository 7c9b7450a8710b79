package com.nordelin.tjmy.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.WxCategorySearchBean;
import com.nordelin.tjmy.mvp.contract.GoodStaff2SearchContract;
import com.nordelin.tjmy.mvp.presenter.GoodStaff2SearchPresenter;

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

    }

    @Override
    public void searchUnionCategoriesRet(List<WxCategorySearchBean> wxCategorySearchBeanList) {

    }
}
