/*
 * Holds three lists of link-matching rules, one each for Taobao, JD and Pinduoduo, each made of
 * UrlBean entries.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.ArrayList;
import java.util.List;
import com.nordelin.tjmy.bean.callback.UrlBean;

/**
 * 首页配置：各平台 H5 链接匹配规则
 */
public class SealsBannerBean {
    /**
     * Declared as ArrayList rather than List, so callers get the concrete type. No setters exist
     * for these lists.
     */
    private ArrayList<UrlBean> taobaoUrlList;//淘宝链接规则
    private ArrayList<UrlBean> jdUrlList;//京东链接规则
    private ArrayList<UrlBean> pddUrlList;//拼多多链接规则

    public ArrayList<UrlBean> getTaobaoUrlList() {
        return taobaoUrlList;
    }

    public ArrayList<UrlBean> getJdUrlList() {
        return jdUrlList;
    }

    public ArrayList<UrlBean> getPddUrlList() {
        return pddUrlList;
    }
}
