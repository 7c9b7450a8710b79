/*
 * Sends the editable personal fields in one call; gender is a boxed Integer, so like the strings
 * it can be left null.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;

import rx.Observable;

public class EditPersonalInfoModel {
    /**
     * 修改个人信息；为 null 的参数不发送，后台保留原值。
     */
    public Observable<BaseNordelinResponse> updatePersonalInfo(String name, Integer gender, String birthday, String profile, String city) {
        return BaseClient.getNordelinApi().updatePersonalInfo(name, gender, birthday, profile, city);
    }
}
