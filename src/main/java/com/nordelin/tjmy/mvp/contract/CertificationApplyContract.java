/*
 * Pairs a Presenter for document image uploads and the identity application with a View that
 * receives their outcomes.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.UploadFileBean;

import java.io.File;

/**
 * 身份认证申请：先上传证件图片，再提交表单
 */
public interface CertificationApplyContract {
    interface View extends BaseView {
        /**
         * One callback serves both upload requests, and its signature carries nothing that names
         * which document the bean belongs to.
         */
        void uploadFileRet(UploadFileBean uploadFileBean);
        void applyIdentityRet();
    }

    interface Presenter extends BasePresenter {
        void uploadBusinessLicense(File file);
        void uploadBusinessCard(File file);
        void applyIdentity(long identityId, String jsonExtras);
    }
}
