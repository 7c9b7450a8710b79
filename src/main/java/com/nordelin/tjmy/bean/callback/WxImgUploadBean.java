/*
 * Holds an image upload result, exposing only the temporary image URL.
 */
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
}
