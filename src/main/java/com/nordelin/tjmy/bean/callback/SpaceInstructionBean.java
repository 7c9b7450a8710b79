/*
 * Holds one space instruction entry for a list: its id, title, cover image address and creation
 * time.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 空间说明条目
 */
public class SpaceInstructionBean {
    private long id;
    private String title;
    private String coverUrl;
    /**
     * Creation time kept as the text received, with no date parsing in this class.
     */
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
