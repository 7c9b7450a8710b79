/*
 * Supports creating and editing a commodity: load edit info and catalog options, upload main and
 * detail pictures, then add or save. Picture uploads take local file path strings and report
 * through a FilesUploadCallback rather than the View, so each upload batch gets its own listener.
 * saveMerchandise takes the same fields as addMerchandise plus the commodityId being edited.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.MerchandiseCatalogOptionBean;
import com.nordelin.tjmy.bean.callback.MerchandiseEditBean;
import com.nordelin.tjmy.bean.callback.UploadFileBean;
import java.io.File;
import java.util.List;

/**
 * 发布与编辑商品
 */
public interface MerchandiseReleaseContract {
    interface View extends BaseView {
        void addMerchandiseRet();
        void saveMerchandiseRet();
        void getMerchandiseEditInfoRet(MerchandiseEditBean merchandiseEditBean);
        void getMerchandiseCatalogOptionsRet(List<MerchandiseCatalogOptionBean> merchandiseCatalogOptionBeans);
    }

    interface Presenter extends BasePresenter {
        void getMerchandiseEditInfo(long commodityId);
        void getMerchandiseCatalogOptions();
        void uploadMerchandisePics(List<String> files, MerchandiseReleaseContract.FilesUploadCallback callback);
        void uploadMerchandiseDetailPics(List<String> files, MerchandiseReleaseContract.FilesUploadCallback callback);
        /**
         * picUrls is a single string, so the uploaded picture URLs must be combined into one value
         * before add or save.
         */
        void addMerchandise(long catalogId, String picUrls, String title, String detail, double originalPrice, double discountedPrice, int stockQuantity, int limitedQuantity, String startTime, String endTime, String notes);
        void saveMerchandise(long commodityId, long catalogId, String picUrls, String title, String detail, double originalPrice, double discountedPrice, int stockQuantity, int limitedQuantity, String startTime, String endTime, String notes);
    }

    /**
     * 多张图片逐张上传的进度回调
     */
    interface FilesUploadCallback {
        /**
         * Receives the UploadFileBean of one finished picture, once per picture in the batch.
         */
        void onItemUploadDone(UploadFileBean uploadFileBean);

        void onSuccess();

        void onError(Throwable e);
    }
}
