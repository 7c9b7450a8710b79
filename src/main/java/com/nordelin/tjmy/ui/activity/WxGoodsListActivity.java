/*
 * Shows goods in three tabs of a ViewPager, one WxGoodsListFragment per tab, each created with its
 * own "status" argument. A styled PagerSlidingTabStrip labels the tabs with mTitles. A search box
 * shows or hides its clear button as the text changes, and sends the trimmed text to doSearch both
 * on every edit and on the keyboard's search action. The screen has no presenter.
 */
package com.nordelin.tjmy.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseEditActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.ui.adapter.HomeVpAdapter;
import com.nordelin.tjmy.ui.fragment.WxGoodsListFragment;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;

public class WxGoodsListActivity extends BaseEditActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

    @BindView(R.id.vp_fragment)
    ViewPager viewPager;

    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;

    /**
     * Index order here must match mTitles, because the adapter gets both lists and onPageSelected
     * looks fragments up by page position.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeVpAdapter mHomeVpAdapter;

    /**
     * Tab titles, paired by index with the fragments created with status 5, 0 and 11.
     */
    private String[] mTitles = {"上架销售中", "待上架", "已下架"};

    @Override
    public int gerResId() {
        return R.layout.activity_wxgoodslist;
    }

    @Override
    public BasePresenter setPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(view -> onBackPressed());

        // The order of these calls fixes which status each tab index shows.
        fragmentList.add(newFragment(5));
        fragmentList.add(newFragment(0));
        fragmentList.add(newFragment(11));

        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // 切换页面时重新布局当前fragment的视图
                View view = fragmentList.get(position).getView();
                if (view != null) {
                    view.requestLayout();
                }

            }
        });

        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);

        initSearch();

    }

    /**
     * Passes the status through the fragment's arguments Bundle under the key "status".
     */
    private WxGoodsListFragment newFragment(int status) {

        WxGoodsListFragment fragment = new WxGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);

        return fragment;

    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        // Selected and unselected tabs both use 14sp converted to pixels, so switching tabs
        // changes only colour. Padding is 22dp converted to pixels.
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(22));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    private void initSearch() {
        // setText("") also fires afterTextChanged, which hides the button again and runs doSearch
        // with an empty key.
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction (TextView v, int actionId, KeyEvent event){
                // Only the search action is consumed (returns true). Any other action returns
                // false and falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etSearch.getText().toString().trim();
                    // 隐藏键盘
                    KeyboardUtils.hideSoftInput(WxGoodsListActivity.this);

                    doSearch(key);
                    etSearch.clearFocus();

                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input counts as empty: "  " trims to "", so the clear button is
                // hidden.
                String key = etSearch.getText().toString().trim();
                if (key.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }

                // Runs on every change, including clearing the text, so each keystroke triggers a
                // search with the current trimmed text.
                doSearch(key);
            }

        });
    }

    /**
     * Receives already-trimmed text from both the keyboard search action and the text watcher.
     */
    private void doSearch(String key) {
    }
}
