package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.base.BaseBean;

/**
 * Adds only the updated head image URL to what BaseBean carries.
 */
public class UpdateHeadFaceBean extends BaseBean {
    private String headURL;
    public String getHeadURL() {
        return headURL;
    }
    public void setHeadURL(String headURL) {
        this.headURL = headURL;
    }
}
