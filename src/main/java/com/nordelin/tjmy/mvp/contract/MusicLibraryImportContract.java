/*
 * Declares empty View and Presenter types that carry only the base contracts, so the import page
 * fits the same MVP wiring.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

/**
 * 导入音乐页：只读取本机音乐，没有网络请求
 */
public interface MusicLibraryImportContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
