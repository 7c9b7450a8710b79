package com.nordelin.tjmy.bean.callback;

/**
 * 个人主页的微信小店入口
 */
public class WeixinStoreBean {
    private String appId;
    private String originId;
    private String path;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
