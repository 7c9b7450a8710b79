/*
 * Stand-in for Umeng share's UMVideo (com.umeng.socialize, not served): a video by path or URL.
 */
package com.umeng.socialize.media;

public class UMVideo extends UMMedia {

    public UMVideo(String url) {
        super(url);
    }
}
