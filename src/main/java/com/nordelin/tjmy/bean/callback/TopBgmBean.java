/*
 * Describes one popular background music track under a tag: its uid, song name, audio address, tag
 * name, singer and use count.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 标签下的热门背景音乐
 */
public class TopBgmBean {
    private long uid;
    private String bgmSongName;
    /**
     * Audio resource address; null until set.
     */
    private String bgmResourceUrl;
    private String bgmTagName;
    private String singer;
    /**
     * A long, so large counts do not overflow an int; it reads as 0 when absent.
     */
    private long useCount;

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

    public String getBgmTagName() {
        return bgmTagName;
    }

    public void setBgmTagName(String bgmTagName) {
        this.bgmTagName = bgmTagName;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public long getUseCount() {
        return useCount;
    }

    public void setUseCount(long useCount) {
        this.useCount = useCount;
    }
}
