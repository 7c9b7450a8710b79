/*
 * A workspace cover can be set in two ways, by uploading a new image file or by selecting an
 * existing cover by id, and both return a SpaceCoverBean. The overview, profile and promotion
 * channel reads take no arguments and return the Nordelin API's Observable unchanged.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.bean.callback.PersonalOverviewBean;
import com.nordelin.tjmy.bean.callback.PromotionChannelBean;
import com.nordelin.tjmy.bean.callback.SpaceCoverBean;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

public class MineNordelinModel {
    public Observable<BaseNordelinResponse<PersonalOverviewBean>> getMineOverview() {
        return BaseClient.getNordelinApi().getMineOverview();
    }

    public Observable<BaseNordelinResponse<ProfileBean>> getProfile() {
        return BaseClient.getNordelinApi().getProfile();
    }

    public Observable<BaseNordelinResponse<List<PromotionChannelBean>>> getPromotionChannels() {
        return BaseClient.getNordelinApi().getPromotionChannels();
    }

    public Observable<BaseNordelinResponse<SpaceCoverBean>> uploadWorkspaceCover(File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        return BaseClient.getNordelinApi().uploadWorkspaceCover(part);
    }

    public Observable<BaseNordelinResponse<SpaceCoverBean>> selectWorkspaceCover(long id) {
        // Selects an existing cover by its id instead of uploading a file.
        return BaseClient.getNordelinApi().selectWorkspaceCover(id);
    }
}
