package com.nordelin.tjmy.bean.callback;

/**
 * Share data for a WeChat mini program page. username is the original ID and path is the page
 * within it.
 */
public class UnionShareInfoBean {
    private String username;//微信原始ID
    private String path;//微信小程序页面路径
    private String promotionUrl;//推广信息url
    private String promotionTag;//推广信息图标
    private String promotionWording;//推广信息文字
    /**
     * The mini program code is kept as a string here.
     */
    private String wxaCode;//微信小程序码
    /**
     * appId has no comment and is kept apart from username.
     */
    private String appId;

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPromotionWording() {
        return promotionWording;
    }

    public void setPromotionWording(String promotionWording) {
        this.promotionWording = promotionWording;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public void setPromotionTag(String promotionTag) {
        this.promotionTag = promotionTag;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWxaCode() {
        return wxaCode;
    }

    public void setWxaCode(String wxaCode) {
        this.wxaCode = wxaCode;
    }
}
