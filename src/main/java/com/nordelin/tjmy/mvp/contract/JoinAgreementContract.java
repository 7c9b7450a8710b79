/*
 * Loads a retained parameter list and the current join agreement, and saves a new agreement given
 * as a File; the save reply carries no data, so the saved agreement is not handed back.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.JoinAgreementBean;
import com.nordelin.tjmy.bean.callback.RetainedParamBean;

import java.io.File;
import java.util.List;

public interface JoinAgreementContract {
    interface View extends BaseView {
        void getRetainedParamListRet(List<RetainedParamBean> beanList);
        void getJoinAgreementRet(JoinAgreementBean bean);
        void saveJoinAgreementRet();
    }

    interface Presenter extends BasePresenter {
        void getRetainedParamList();
        void getJoinAgreement();
        void saveJoinAgreement(File file);
    }
}
