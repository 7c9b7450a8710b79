/*
 * Response bean that adds title, content, version and url strings to whatever BaseBean carries.
 * Title, content and url have getters and setters, and none of them is parsed or checked here.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.base.BaseBean;

/**
 * 关于/版本信息（getVersionCheck）。
 */
public class AboutBean extends BaseBean {
    private String title;    //标题
    private String content;    //内容
    private String version;    //最新版本
    private String url;    //下载或详情地址

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
