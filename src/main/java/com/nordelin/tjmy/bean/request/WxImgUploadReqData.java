/*
 * Request carrying one image URL; it has a setter but no getter.
 */
package com.nordelin.tjmy.bean.request;

/**
 * 上传图片到小店：img_url 为已传到 OSS 的地址
 */
public class WxImgUploadReqData {
    private String img_url;

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
