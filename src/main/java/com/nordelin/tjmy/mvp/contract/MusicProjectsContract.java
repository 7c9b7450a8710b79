package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

/**
 * 使用某首音乐的作品
 */
public interface MusicProjectsContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
