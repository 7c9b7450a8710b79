/*
 * Suggests search words as the user types and returns the chosen keyword. Each non-empty change
 * asks the presenter for suggestions, and getSearchSuggestionsRet fills the list only if the text
 * has not changed since. mWords backs the adapter, so every change to it must be followed by
 * notifyDataSetChanged. Tapping a suggestion or pressing the keyboard's search key returns the
 * word with RESULT_CODE_KEYWORD.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.SearchSuggestionBean;
import com.nordelin.tjmy.mvp.contract.SearchSuggestContract;
import com.nordelin.tjmy.mvp.presenter.SearchSuggestPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索建议：输入时列出建议词，选中或直接搜索时以结果码 8 带回 "keyword"
 */
public class SearchSuggestActivity extends BaseActivity<SearchSuggestContract.Presenter> implements SearchSuggestContract.View {
    /**
     * Result code that carries the "keyword" extra.
     */
    public static final int RESULT_CODE_KEYWORD = 8;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.lv_suggestions)
    ListView lvSuggestions;

    /**
     * Backing list shared with mAdapter; it is changed in place so the adapter keeps the same
     * list.
     */
    private final List<String> mWords = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public int gerResId() {
        return R.layout.activity_searchsuggest;
    }

    @Override
    public SearchSuggestContract.Presenter setPresenter() {
        return new SearchSuggestPresenter(this);
    }

    @Override
    public void initFragment() {
        // Each row inflates item_search_suggestion and puts the word into tv_word.
        mAdapter = new ArrayAdapter<>(this, R.layout.item_search_suggestion, R.id.tv_word, mWords);
        lvSuggestions.setAdapter(mAdapter);
        lvSuggestions.setOnItemClickListener((parent, view, position, id) -> returnKeyword(mWords.get(position)));
        // Clearing the text triggers afterTextChanged, which hides this button and empties the
        // list.
        btnSearchDelete.setOnClickListener(v -> etSearch.setText(""));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other keyboard actions return false, so the default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 空关键词表示清除关键词
                    returnKeyword(etSearch.getText().toString().trim());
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
                // Trimmed, so typing only spaces counts as empty and sends no request.
                String keyword = s.toString().trim();
                btnSearchDelete.setVisibility(keyword.length() > 0 ? View.VISIBLE : View.GONE);
                if (keyword.length() > 0) {
                    presenter.getSearchSuggestions(keyword);
                } else {
                    mWords.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sets the result and finishes; both the list and the search key come here.
     */
    private void returnKeyword(String keyword) {
        setResult(RESULT_CODE_KEYWORD, new Intent().putExtra("keyword", keyword));
        finish();
    }

    @Override
    public void getSearchSuggestionsRet(String keyword, List<SearchSuggestionBean> data) {
        // 只显示与当前输入对应的建议，较早请求的迟到结果丢弃
        if (!keyword.equals(etSearch.getText().toString().trim()))
            return;
        mWords.clear();
        // A null answer leaves the list empty rather than keeping older words.
        if (data != null) {
            for (SearchSuggestionBean bean : data)
                mWords.add(bean.getWord());
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_cancel)
    public void onClick(View view) {
        onBackPressed();
    }
}
