/*
 * Stand-in for Umeng share's UMMin (com.umeng.socialize, not served): a WeChat mini program page,
 * with a web link for old clients.
 */
package com.umeng.socialize.media;

public class UMMin extends UMMedia {

    private String path;
    private String userName;

    public UMMin(String compatibleUrl) {
        super(compatibleUrl);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
