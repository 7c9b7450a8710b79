package com.nordelin.tjmy.bean.callback;

/**
 * 空间资源文件夹
 */
public class FolderBean extends BaseFileBean {

    /**
     * 上级文件夹，浏览时由客户端记录，不来自接口
     */
    public transient FolderBean parentFolder;
}
