/*
 * Holds one folder's child folders and its files as two separate lists, both read-only to callers.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 文件夹下的内容：子文件夹与文件
 */
public class ListFolderBean {
    /**
     * Either list may be null if it was never set, so check before iterating.
     */
    private List<FolderBean> folders;
    private List<FileBean> files;

    public List<FolderBean> getFolders() {
        return folders;
    }

    public List<FileBean> getFiles() {
        return files;
    }
}
