package com.nordelin.tjmy.bean.callback;

/**
 * 小店图片上传结果
 */
public class WxImgUploadBean {
    private String temp_img_url;
    private String media_id;

    public String getTemp_img_url() {
        return temp_img_url;
    }

    public void setTemp_img_url(String temp_img_url) {
        this.temp_img_url = temp_img_url;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }
}
