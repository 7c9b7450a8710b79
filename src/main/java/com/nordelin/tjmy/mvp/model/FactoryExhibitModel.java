/*
 * Passes a works uid and a link straight to the Nordelin API and returns that call's Single
 * response without any checks.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;

import rx.Single;

/**
 * 工厂展会：提交定向计划链接
 */
public class FactoryExhibitModel {

    public Single<BaseNordelinResponse> commitOrientationProgramLink(long worksUid, String link) {
        return BaseClient.getNordelinApi().commitOrientationProgramLink(worksUid, link);
    }
}
