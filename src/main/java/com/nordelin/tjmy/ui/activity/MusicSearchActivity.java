package com.nordelin.tjmy.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.ui.fragment.MusicLibraryTopFragment;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 按歌名搜索曲库，选用后以 MUSIC_EDIT_RESULT_CODE 返回曲库
 */
public class MusicSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

    private MusicLibraryTopFragment mFragment;

    @Override
    public int gerResId() {
        return R.layout.activity_musicsearch;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        mFragment = (MusicLibraryTopFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (mFragment == null) {
            mFragment = MusicLibraryTopFragment.newSearchInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mFragment).commitNow();
        }
        btnSearchDelete.setOnClickListener(v -> etSearch.setText(""));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString().trim();
                    if (keyword.isEmpty()) {
                        ToastUtils.showShort("请输入歌名");
                    } else {
                        KeyboardUtils.hideSoftInput(MusicSearchActivity.this);
                        mFragment.search(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        AudioPlayer.getInstance().stop();
        super.onDestroy();
    }
}
