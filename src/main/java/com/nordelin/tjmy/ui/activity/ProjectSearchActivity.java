/*
 * Runs the search entry screen: it shows saved search history and popular search words and turns a
 * chosen or typed word into a launch of the result screen. Location, mode and user values read
 * from the launching intent are forwarded unchanged on every search. The history is kept in two
 * parallel places, the mHistorys list and the flHistory child views, at matching indexes.
 * initSearchHistory builds both, and addHistory and clearHistory change both together and persist
 * the list through SearchHistoryUtils. Popular words arrive later through setHottestSearchWords,
 * after the presenter request made in initFragment.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.ProjectSearchContract;
import com.nordelin.tjmy.mvp.presenter.ProjectSearchPresenter;
import com.nordelin.tjmy.utils.SearchHistoryUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.FlowLayout;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 搜索
 */
public class ProjectSearchActivity extends BaseActivity<ProjectSearchContract.Presenter> implements ProjectSearchContract.View {
    /**
     * Cap on stored history entries; addHistory trims the oldest entry once the list grows past
     * it.
     */
    private final static int MAX_HISTORY_COUNT = 10;//maximum limit 10

    @BindView(R.id.fl_history)
    FlowLayout flHistory;
    @BindView(R.id.gl_hottest_search)
    GridLayout glHottestSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    /**
     * Newest first; index i of this list matches child i of flHistory, and addHistory and
     * clearHistory depend on that pairing.
     */
    private LinkedList<String> mHistorys;//搜索历史

    private boolean mDaihuo;//代货品点搜索
    private String mAdCode;//城市编码
    private String mRemoteLngLat;//远程位置
    private long mSubordinateUid;//下级用户uid

    @Override
    public void initFragment() {
        Intent intent = getIntent();
        mAdCode = intent.getStringExtra("adCode");
        mRemoteLngLat = intent.getStringExtra("remoteLngLat");
        mDaihuo = intent.getBooleanExtra("daihuo", false);
        // -1 is the value used when the launcher sent no subordinate uid, and it is forwarded
        // unchanged to the result screen.
        mSubordinateUid = intent.getLongExtra("subordinateUid", -1L);

        // Only starts the request; the words are drawn later when the presenter calls
        // setHottestSearchWords.
        presenter.getHottestSearchWords();//获取热门的搜索词汇 接口

        // History must be loaded before initSearch, because the editor listener's addHistory needs
        // mHistorys to be non-null.
        initSearchHistory();
        initSearch();
    }

    @Override
    public ProjectSearchContract.Presenter setPresenter() {
        return new ProjectSearchPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projectsearch;
    }

    /**
     * Adds views in stored order, so view 0 is the newest entry, matching mHistorys.
     */
    private void initSearchHistory() {
        mHistorys = SearchHistoryUtils.getInstance().get();
        if (mHistorys != null) {
            for (final String history : mHistorys) {
                TextView view = getNewElement();
                view.setText(history);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoSearch(history);
                    }
                });
                flHistory.addView(view);
            }
        } else {
            // A missing saved list becomes an empty one, so mHistorys is never null after this
            // runs.
            mHistorys = new LinkedList<>();
        }
    }

    private TextView getNewElement() {
        // Inflating with a null parent drops the XML root's layout params, so explicit params are
        // set below.
        TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.item_project_search_history, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are 4.5dp left and right, 11dp on top and none on the bottom, converted to
        // pixels for this device.
        layoutParams.setMargins(ToolUtils.dp2px(this, 4.5f), ToolUtils.dp2px(this, 11f), ToolUtils.dp2px(this, 4.5f), 0);
        view.setLayoutParams(layoutParams);
        return view;
    }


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
                // Only the keyboard's search action is handled; returning true consumes it, and
                // returning false lets other actions keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchWord = etSearch.getText().toString().trim();
                    if (searchWord.isEmpty()) {
                        ToastUtils.showShort("请输入商品名称");
                    } else {
                        KeyboardUtils.hideSoftInput(ProjectSearchActivity.this);
                        // Without a network nothing happens beyond the toast: no screen opens and
                        // the word is not added to history.
                        if (ToolUtils.isOpenNetwork(ProjectSearchActivity.this)) {
                            gotoSearch(searchWord);
                            addHistory(searchWord);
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
                // Trims first, so text made only of spaces keeps the clear button hidden.
                if (etSearch.getText().toString().trim().length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 添加搜索记录
     *
     * @param search 搜索词汇
     */
    private void addHistory(final String search) {
        // A repeated word is ignored here: it stays at its old position and nothing is saved
        // again.
        if (!TextUtils.isEmpty(search) && !mHistorys.contains(search)) {
            TextView view = getNewElement();
            view.setText(search);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoSearch(search);
                }
            });
            mHistorys.addFirst(search);
            // Inserting at 0 keeps the view order in step with addFirst on the list.
            flHistory.addView(view, 0);
            // Example: with 10 entries, adding an 11th makes the size 11, so the oldest entry and
            // the last view are dropped, leaving 10.
            if (mHistorys.size() > MAX_HISTORY_COUNT) {
                mHistorys.removeLast();
                flHistory.removeViewAt(flHistory.getChildCount() - 1);
            }
            // The whole list is saved after each change, so the next visit shows the same order.
            SearchHistoryUtils.getInstance().save(mHistorys);
        }
    }

    /**
     * List, views and stored copy are all cleared, so the screen and the saved data stay in
     * agreement.
     */
    private void clearHistory() {
        mHistorys.clear();
        flHistory.removeAllViews();
        SearchHistoryUtils.getInstance().clear();
    }

    /**
     * 跳转至搜索
     *
     * @param searchWord 搜索关键词
     */
    private void gotoSearch(String searchWord) {
        // Each search opens a new result screen and carries the word together with the extras read
        // in initFragment.
        Intent intent = new Intent(ProjectSearchActivity.this, ProjectSearchResultActivity.class);
        intent.putExtra("searchWord", searchWord);
        intent.putExtra("adCode", mAdCode);
        intent.putExtra("remoteLngLat", mRemoteLngLat);
        intent.putExtra("daihuo", mDaihuo);
        intent.putExtra("subordinateUid", mSubordinateUid);
        startActivity(intent);
    }

    @OnClick({R.id.tv_cancel, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.btn_delete:
                // clearHistory is passed to the dialog as its callback rather than run directly
                // here.
                NordelinDialogs.showConfirmDialog4(this, "是否删除所有搜索记录?", null, null, this::clearHistory);
                break;
        }
    }

    @Override
    public void setHottestSearchWords(List<String> hottestSearchWords) {
        // A null or empty list adds nothing, leaving the grid as it is.
        if (hottestSearchWords != null && hottestSearchWords.size() > 0) {
            for (final String word : hottestSearchWords) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_project_search_hottest, null);
                TextView tvWord = view.findViewById(R.id.tv_word);
                tvWord.setText(word);
                tvWord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoSearch(word);
                    }
                });
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                // Span 1 with weight 1 makes every word cell take an equal share of the row width.
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
                glHottestSearch.addView(view, params);
            }
        }
    }
}
