/*
 * Loads a project's edit info, express info and categories, then saves each setting through its
 * own request. Each of the sixteen Presenter methods has one callback of matching name on the
 * View. Apart from the three loads, only uploadMyMusicRet carries data; the other save callbacks
 * take no arguments.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.MusicBean;
import com.nordelin.tjmy.bean.callback.CategoryBean;
import com.nordelin.tjmy.bean.callback.ProjectEditInfoBean;
import com.nordelin.tjmy.bean.callback.WorkExpressBean;

import java.io.File;
import java.util.List;

/**
 * 作品设置：读取作品信息，依次保存各项修改
 */
public interface ProjectSettingContract {
    interface View extends BaseView {
        void setProjectEditInfo(ProjectEditInfoBean bean);
        void getWorkExpressInfoRet(WorkExpressBean bean);
        void getWorksCategoriesRet(List<CategoryBean> categories);
        /**
         * Returns the uploaded track as a MusicBean, unlike the other save results, which carry
         * nothing.
         */
        void uploadMyMusicRet(MusicBean bean);
        void correlateModelBgmRet();
        void updateModelAttrRet();
        void saveTagsRet();
        void setProjectDefaultSettingsRet();
        void setProjectCoverAttrRet();
        void setProjectCoverVideoRet();
        void uploadPlanRet();
        void uploadLogoRet();
        void uploadCityExpressRet();
        void saveWorkExpressInfoRet();
        void deleteWorkExpressRet();
        void saveWorkExpressWxStoreInfoRet();
    }

    interface Presenter extends BasePresenter {
        void getProjectEditInfo(long modelUid);
        void getWorkExpressInfo(long modelUid);
        void getWorksCategories(long modelUid);
        void uploadMyMusic(File file);
        /**
         * Upload and linking are separate steps: uploadMyMusic returns a MusicBean, while
         * correlateModelBgm takes a bgmUid.
         */
        void correlateModelBgm(long modelUid, long bgmUid);
        /**
         * longitude and latitude are boxed Double, so they admit null, unlike the primitive
         * modelUid.
         */
        void updateModelAttr(long modelUid, String name, String poiName, String address, String adCode, Double longitude, Double latitude, String desc, String contact);
        void saveTags(long modelUid, String tags);
        /**
         * One call sets four boolean defaults together: autoMove, autoRotate, gyro and thumb.
         */
        void setProjectDefaultSettings(long modelUid, boolean autoMove, boolean autoRotate, boolean gyro, boolean thumb);
        /**
         * width and height are passed as long values.
         */
        void setProjectCoverAttr(long modelUid, long width, long height);
        void setProjectCoverVideo(long modelUid, String url);
        void uploadPlan(long modelUid, File file);
        void uploadLogo(long modelUid, File file);
        void uploadCityExpress(long modelUid, File file);
        void saveWorkExpressInfo(long modelUid, int type);
        void deleteWorkExpress(long modelUid);
        /**
         * Takes appId, originId and path together with the model uid in one request.
         */
        void saveWorkExpressWxStoreInfo(long modelUid, String appId, String originId, String path);
    }
}
