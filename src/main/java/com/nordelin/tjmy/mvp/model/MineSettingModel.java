/*
 * Exposes a single logoff call that passes straight through to the Nordelin backend's logoff
 * request, with no parameters.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;

import rx.Observable;

public class MineSettingModel {
    public Observable<BaseNordelinResponse> logoff() {
        return BaseClient.getNordelinApi().nordelinLogoff();
    }
}
