/*
 * Shows search results in two swipeable pages, "all" and "user", under a tab strip, with a search
 * field at the top. The query is not passed to the pages directly: it is posted as a sticky
 * ProjectSearchEvent through EventBus. That way a page receives it whenever it registers, and a
 * new search from this screen reaches pages already showing. The sticky event is set at start-up
 * when a word arrived, replaced on each new search from the field, and removed in onDestroy.
 */
package com.nordelin.tjmy.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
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
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.event.ProjectSearchEvent;
import com.nordelin.tjmy.ui.adapter.HomeVpAdapter;
import com.nordelin.tjmy.ui.fragment.ProjectSearchResultAllFragment;
import com.nordelin.tjmy.ui.fragment.ProjectSearchResultUserFragment;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ProjectSearchResultActivity extends BaseEditActivity {
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

    private boolean mDaihuo;//代货品点搜索
    private HomeVpAdapter mHomeVpAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles are matched to pages by position, so this order must follow the order of
     * fragmentList.
     */
    private String[] mTitles = {"全部", "用户"};
    private String mRemoteLngLat;//远程位置
    /**
     * Defaults to -1 when the launcher sent no value, and is passed only to the "all" page.
     */
    private long mSubordinateUid;//下级用户uid

    @Override
    public int gerResId() {
        return R.layout.activity_projectsearchresult;
    }

    @Override
    public void initFragment() {
        String searchWord = getIntent().getStringExtra("searchWord");
        mRemoteLngLat = getIntent().getStringExtra("remoteLngLat");
        mDaihuo = getIntent().getBooleanExtra("daihuo", false);
        mSubordinateUid = getIntent().getLongExtra("subordinateUid", -1L);
        // A missing extra shows as an empty field instead of leaving setText with null.
        etSearch.setText(searchWord == null ? "" : searchWord);
        // With no starting word no event is posted, so the pages get no query until the user
        // searches here.
        if (!TextUtils.isEmpty(searchWord)) {
            btnSearchDelete.setVisibility(View.VISIBLE);

            // Sticky events stay stored after posting, so a page created later by the pager still
            // gets this query when it registers.
            EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
            EventBus.getDefault().postSticky(new ProjectSearchEvent(searchWord, mRemoteLngLat));
        }
        // Clearing first keeps the list at exactly two pages in title order, even if this method
        // runs again.
        fragmentList.clear();
        fragmentList.add(newProjectSearchResultAllFragment());
        fragmentList.add(new ProjectSearchResultUserFragment());
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
        initSearch();
    }

    private ProjectSearchResultAllFragment newProjectSearchResultAllFragment() {
        Bundle bundle = new Bundle();
        // Only the "all" page gets arguments; the user page is created with none.
        bundle.putBoolean("daihuo", mDaihuo);//代货品点搜索
        bundle.putLong("subordinateUid", mSubordinateUid);//用户uid
        ProjectSearchResultAllFragment fragment = new ProjectSearchResultAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter setPresenter() {
        // This screen has no presenter and talks to its pages only through events.
        return null;
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9D9D9D"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        // Selected and unselected tabs use the same 16sp size, so selection changes only colour
        // and underline, not width.
        sliderTabTop.setTextSize(ConvertUtils.sp2px(16));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(16));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(22));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline2);
    }

    /**
     * Unlike the entry screen, a search here opens no new screen and records no history; it only
     * replaces the sticky query that the pages read.
     */
    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same rules as on the entry screen: empty input only shows a toast, and the
                // keyboard closes before the network check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchWord = etSearch.getText().toString().trim();
                    if (searchWord.isEmpty()) {
                        ToastUtils.showShort("请输入商品名称");
                    } else {
                        KeyboardUtils.hideSoftInput(ProjectSearchResultActivity.this);
                        // Without a network the old query stays posted, so the pages keep their
                        // current results.
                        if (ToolUtils.isOpenNetwork(ProjectSearchResultActivity.this)) {
                            //发送粘滞事件
                            EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
                            EventBus.getDefault().postSticky(new ProjectSearchEvent(searchWord, mRemoteLngLat));
                        } else {
                            ToastUtils.showShort("网络连接超时");
                        }
                    }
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

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so the clear icon stays hidden.
                if (etSearch.getText().toString().trim().length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removing the sticky query before the screen is torn down keeps a later result screen
        // from receiving this stale search at registration.
        EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
        super.onDestroy();
    }
}
