/*
 * Holds a mini program code image as one Base64-encoded string.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 小程序码图片（Base64）
 */
public class WxMiniProgramCodeBean {
    private String bufferInBase64;

    public String getBufferInBase64() {
        return bufferInBase64;
    }
}
