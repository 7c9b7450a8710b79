/*
 * Covers registration by invite code between a Presenter and its View. Three Presenter requests
 * take a HashMap of string parameters and getUserBaseInfo takes none. Each request has a View
 * setter named after it that receives a result bean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.bean.callback.RegisterInputInviteBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.bean.callback.UserLoginBean;

import java.util.HashMap;

public interface RegisterInputInviteContract {
    interface View extends BaseView {
        void setInviterInfo(RegisterInputInviteBean registerInputInviteBean);
        void setRegisterNew(UserLoginBean userLoginBean);
        void setUserBaseInfo(UserInfoBean userInfoBean);

        /**
         * Receives a plain CommonBean, while the other three setters get result beans of their own
         * types.
         */
        void setMemberPush(CommonBean commonBean);
    }

    interface Presenter extends BasePresenter {
        void getInviterInfo(HashMap<String, String> map);
        void getRegisterNew(HashMap<String, String> map);
        void getUserBaseInfo();

        void getMemberPush(HashMap<String, String> map);
    }
}
