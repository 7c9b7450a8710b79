/*
 * Saves the workspace contact number and whether it is shown, in one request to the new API.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;


import rx.Observable;

/**
 * 联系电话及是否展示：网络请求
 */
public class WechatManagementModel {
    /**
     * Both values are always sent together, so changing only the visibility flag still sends
     * contact exactly as passed.
     */
    public Observable<BaseNordelinResponse> editWorkspaceSettings(boolean showContact, String contact) {
        return BaseClient.getNordelinApi().editWorkspaceSettings(showContact, contact);
    }
}
