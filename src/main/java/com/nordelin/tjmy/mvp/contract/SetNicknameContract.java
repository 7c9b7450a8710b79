/*
 * Sends two updates, nickname and wechat id, each as a HashMap of string parameters. Each update
 * has its own View setter, which receives a CommonBean result.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.CommonBean;

import java.util.HashMap;

public interface SetNicknameContract {
    interface View extends BaseView {
        void setNickname(CommonBean result);
        void setWechatId(CommonBean result);
    }

    interface Presenter extends BasePresenter {
        void getNickname(HashMap<String, String> map);
        void getWechatId(HashMap<String, String> map);
    }
}
