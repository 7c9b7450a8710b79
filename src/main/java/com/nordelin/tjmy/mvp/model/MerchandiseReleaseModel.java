package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.MerchandiseCatalogOptionBean;
import com.nordelin.tjmy.bean.callback.MerchandiseEditBean;
import com.nordelin.tjmy.bean.callback.UploadFileBean;
import java.io.File;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 发布与编辑商品：网络请求
 */
public class MerchandiseReleaseModel {
    public Observable<BaseNordelinResponse<MerchandiseEditBean>> getMerchandiseEditInfo(long commodityId) {
        return BaseClient.getNordelinApi().getMerchandiseEditInfo(commodityId);
    }

    public Observable<BaseNordelinResponse<List<MerchandiseCatalogOptionBean>>> getMerchandiseCatalogOptions() {
        // Passes null as the only argument to the catalog options call.
        return BaseClient.getNordelinApi().getMerchandiseCatalogOptions(null);
    }

    public Observable<BaseNordelinResponse<UploadFileBean>> uploadMerchandisePics(File file) {
        return BaseClient.getNordelinApi().uploadMerchandisePic(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
    }

    public Observable<BaseNordelinResponse<UploadFileBean>> uploadMerchandiseDetailPics(File file) {
        return BaseClient.getNordelinApi().uploadMerchandiseDetailPic(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
    }

    public Observable<BaseNordelinResponse> addMerchandise(long catalogId, String picUrls, String title, String detail, double originalPrice, double discountedPrice, int stockQuantity, int limitedQuantity, String startTime, String endTime, String notes) {
        return BaseClient.getNordelinApi().addMerchandise(catalogId, picUrls, title, detail, originalPrice, discountedPrice, stockQuantity, limitedQuantity, startTime, endTime, notes);
    }

    /**
     * Takes the same fields as addMerchandise with commodityId first and forwards all twelve in
     * order; prices are doubles and the start and end times are strings passed as given.
     */
    public Observable<BaseNordelinResponse> saveMerchandise(long commodityId, long catalogId, String picUrls, String title, String detail, double originalPrice, double discountedPrice, int stockQuantity, int limitedQuantity, String startTime, String endTime, String notes) {
        return BaseClient.getNordelinApi().saveMerchandise(commodityId, catalogId, picUrls, title, detail, originalPrice, discountedPrice, stockQuantity, limitedQuantity, startTime, endTime, notes);
    }
}
