/*
 * Shows the music under one tag. The "tag" extra becomes the title and is passed to a tag-mode
 * MusicLibraryTopFragment in the container, and leaving the page stops the shared audio player.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.ui.fragment.MusicLibraryTopFragment;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;

/**
 * 某个音乐标签下的音乐，选用后以 MUSIC_EDIT_RESULT_CODE 返回曲库
 */
public class MusicTagDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int gerResId() {
        return R.layout.activity_musictagdetail;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        String tag = getIntent().getStringExtra("tag");
        tvTitle.setText(tag);
        // Adds the fragment only when the container is empty, so a fragment restored after
        // recreation does not get a second copy on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, MusicLibraryTopFragment.newTagInstance(tag))
                    .commit();
        }
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        AudioPlayer.getInstance().stop();
        super.onDestroy();
    }
}
