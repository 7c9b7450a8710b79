/*
 * Carries the latest version's number, name, change notes and installer download address, which
 * callers can only read through getters.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 版本更新信息
 */
public class UpdateInfoBean {
    /**
     * An int, so it can be compared numerically, unlike versionName which is text.
     */
    private int versionCode;        //最新版本号
    private String versionName;     //最新版本名
    private String updateContent;   //更新内容
    private String apkUrl;          //安装包下载地址

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
