/*
 * Declares empty View and Presenter types that add nothing beyond BaseView and BasePresenter.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

/**
 * 下载音乐
 */
public interface DownloadMusicContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
