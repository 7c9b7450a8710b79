/*
 * Runs three separate fetches, each answered through its own View setter. They return an agreement
 * H5 bean, a super member H5 url bean and the super member condition.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.GetAgreementH5Bean;
import com.nordelin.tjmy.bean.callback.GetSuperH5UrlBean;
import com.nordelin.tjmy.bean.callback.SuperConditionBean;

public interface SuperVipContract {
    interface View extends BaseView{
        void setAgreementH5(GetAgreementH5Bean getAgreementH5Bean);

        void setSuperMemberH5Url(GetSuperH5UrlBean getSuperH5UrlBean);

        void setSuperMemberCondition(SuperConditionBean superConditionBean);

    }

    interface Presenter extends BasePresenter{
        void getAgreementH5();

        void getSuperMemberH5Url();

        /**
         * This is the only request in this contract that takes an argument, an int useH5Type.
         */
        void getSuperMemberCondition(int useH5Type);


    }
}
