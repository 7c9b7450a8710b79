/*
 * Record of a signed agreement: an id, a business type, a picture URL and a creation time, all
 * with getters and setters.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 入驻协议（已签署的协议图片）
 */
public class JoinAgreementBean {
    private long id;
    /**
     * A string code compared as text; this class attaches no meaning to its values.
     */
    private String bizType;
    private String picUrl;
    /**
     * The time is kept as text and is not parsed.
     */
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
