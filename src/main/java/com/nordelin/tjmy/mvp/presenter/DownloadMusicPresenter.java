/*
 * Presenter with no requests of its own: it only binds a DownloadMusicContract view to the shared
 * presenter base.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.mvp.contract.DownloadMusicContract;

public class DownloadMusicPresenter extends BasePrensenterImpl<DownloadMusicContract.View> implements DownloadMusicContract.Presenter {
    public DownloadMusicPresenter(DownloadMusicContract.View view) {
        super(view);
    }
}
