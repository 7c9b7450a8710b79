/*
 * Describes one music file on the device by id, name, path, singer, duration and size, with plain
 * getters and setters. It implements neither Parcelable nor Serializable, so it cannot be put into
 * an Intent or Bundle as it is.
 */
package com.nordelin.tjmy.mvp.model.entity;

/**
 * 本地音乐文件
 */
public class LocalMusicEntity {
    private long id;
    private String name;
    private String path;
    private String singer;
    private long duration;
    private long size;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
