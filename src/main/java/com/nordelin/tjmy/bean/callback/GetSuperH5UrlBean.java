/*
 * Adds a single page URL string, with a getter and setter, to BaseBean.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.base.BaseBean;

/**
 * 超级会员介绍页地址
 */
public class GetSuperH5UrlBean extends BaseBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
