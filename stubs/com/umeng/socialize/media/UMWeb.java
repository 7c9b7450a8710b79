/*
 * Stand-in for Umeng share's UMWeb (com.umeng.socialize, not served): a web page link.
 */
package com.umeng.socialize.media;

public class UMWeb extends UMMedia {

    public UMWeb(String url) {
        super(url);
    }
}
