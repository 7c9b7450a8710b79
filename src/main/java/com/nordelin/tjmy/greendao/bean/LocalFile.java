package com.nordelin.tjmy.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 已下载到本地的文件：远程地址、本地路径与下载时间
 */
@Entity
public class LocalFile {
    @Id(autoincrement = true)
    private Long id;
    private String filename;
    private String remoteUrl;
    private String path;
    private long downloadTime;

    @Generated(hash = 1870297553)
    public LocalFile(Long id, String filename, String remoteUrl, String path, long downloadTime) {
        this.id = id;
        this.filename = filename;
        this.remoteUrl = remoteUrl;
        this.path = path;
        this.downloadTime = downloadTime;
    }

    @Generated(hash = 1367421427)
    public LocalFile() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilename() {
        return this.filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getRemoteUrl() {
        return this.remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDownloadTime() {
        return this.downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }
}
