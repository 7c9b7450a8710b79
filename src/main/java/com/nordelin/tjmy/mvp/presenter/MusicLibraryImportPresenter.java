/*
 * Binds a MusicLibraryImportContract.View to the shared presenter base and adds no requests or
 * behaviour of its own.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.mvp.contract.MusicLibraryImportContract;

/**
 * 导入音乐页没有网络请求，只持有 View
 */
public class MusicLibraryImportPresenter extends BasePrensenterImpl<MusicLibraryImportContract.View> implements MusicLibraryImportContract.Presenter {
    public MusicLibraryImportPresenter(MusicLibraryImportContract.View view) {
        super(view);
    }
}
