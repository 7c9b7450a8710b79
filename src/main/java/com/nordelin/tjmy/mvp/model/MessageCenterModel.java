/*
 * Wraps the seals API's message list and delete calls; both take a string map built by the caller
 * and return bare beans rather than a BaseNordelinResponse.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.bean.callback.MessageCenterBean;

import java.util.HashMap;

import rx.Observable;

public class MessageCenterModel {

    public Observable<MessageCenterBean> getMessageList(HashMap<String, String> map) {
        return SealsManager.getSealsApi().getMessageList(map);
    }

    public Observable<CommonBean> getDelMessage(HashMap<String, String> map) {
        return SealsManager.getSealsApi().getDelMessage(map);
    }
}
