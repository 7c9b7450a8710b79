/*
 * Fetches update info; the API's Single is converted with toObservable so callers receive an
 * Observable like the other models.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.UpdateInfoBean;

import rx.Observable;

public class MainModel {
    public Observable<BaseNordelinResponse<UpdateInfoBean>> getUpdateInfo() {
        return BaseClient.getNordelinApi().getUpdateInfo().toObservable();
    }
}
