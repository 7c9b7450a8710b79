/*
 * Describes one poster template by its id, its name, its full image address and its thumbnail
 * address.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 海报模板
 */
public class PosterBean {
    private long id;
    private String name;
    private String url;
    private String thumbUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * thumbUrl has only a getter, so it stays null unless the field is written directly.
     */
    public String getThumbUrl() {
        return thumbUrl;
    }
}
