/*
 * Part of the Umeng share stand-in (com.umeng.socialize, not served): what every shared media item
 * carries.
 */
package com.umeng.socialize.media;

public abstract class UMMedia {

    protected final String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    protected UMMedia(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
