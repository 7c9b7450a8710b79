/*
 * Request body carrying only the name of a new folder, which is set at construction.
 */
package com.nordelin.tjmy.bean.request;

/**
 * 新建空间资源文件夹
 */
public class NewSpaceFolderReqData {
    public String name;

    public NewSpaceFolderReqData(String name) {
        this.name = name;
    }
}
