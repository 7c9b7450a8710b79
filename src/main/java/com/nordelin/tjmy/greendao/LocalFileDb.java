/*
 * A thin wrapper around the LocalFileDao taken from the application's greenDAO session.
 * Constructing it requires the application instance and its DaoSession to be set up already.
 */
package com.nordelin.tjmy.greendao;

import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.greendao.bean.LocalFile;
import com.nordelin.tjmy.greendao.gen.LocalFileDao;

import java.util.List;

/**
 * 本地文件记录的读写
 */
public class LocalFileDb {
    private final LocalFileDao mDao;

    public LocalFileDb() {
        mDao = SealsApplication.getInstance().getDaoSession().getLocalFileDao();
    }

    /**
     * 远程地址为 url 的记录，最近下载的在前
     */
    public List<LocalFile> findLocalFilesRemoteUrl(String url) {
        // Returns every matching row, since several downloads can share one url. An unmatched url
        // gives an empty list.
        return mDao.queryBuilder()
                .where(LocalFileDao.Properties.RemoteUrl.eq(url))
                .orderDesc(LocalFileDao.Properties.DownloadTime)
                .list();
    }

    /**
     * 新记录插入，已有 id 的记录更新
     */
    public void saveLocalFile(LocalFile localFile) {
        mDao.insertOrReplace(localFile);
    }
}
