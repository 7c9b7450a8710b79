/*
 * Activity showing the local music picker layout with no presenter. On destroy it releases the
 * shared AudioPlayer instance before the base class's own teardown runs.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;

public class LocalMusicPickerActivity extends BaseActivity {
    @Override
    public int gerResId() {
        return R.layout.activity_localmusicpicker;
    }

    @Override
    public void initFragment() {

    }

    @Override
    public void onDestroy() {
        AudioPlayer.getInstance().release();
        super.onDestroy();
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
