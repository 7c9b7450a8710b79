/*
 * Plain data holder for one music entry: its uid, song name, resource URL, tags, duration, project
 * count and creation time. Every field except projectCount has a setter.
 */
package com.nordelin.tjmy.bean;

/**
 * 我的音乐
 */
public class MusicBean {
    private long uid;
    private String bgmSongName;
    private String bgmResourceUrl;
    /**
     * Tags come as one string, not a list; any splitting is left to callers.
     */
    private String tags;
    private long duration;
    /**
     * Read-only from outside, with only a getter, so it keeps its default of 0 unless filled by
     * reflection.
     */
    private long projectCount;
    private String createTime;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getBgmSongName() {
        return bgmSongName;
    }

    public void setBgmSongName(String bgmSongName) {
        this.bgmSongName = bgmSongName;
    }

    public String getBgmResourceUrl() {
        return bgmResourceUrl;
    }

    public void setBgmResourceUrl(String bgmResourceUrl) {
        this.bgmResourceUrl = bgmResourceUrl;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getProjectCount() {
        return projectCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
