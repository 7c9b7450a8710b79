/*
 * Adds a type code, a path and a size to the fields shared through BaseFileBean.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 空间资源文件。file_type：1图片 2doc 3xls 4视频 5ppt 6pdf
 */
public class FileBean extends BaseFileBean {
    /**
     * The type code is a String, so compare it as text rather than as an int.
     */
    private String file_type;
    private String file_path;
    private long size;

    public String getFile_type() {
        return file_type;
    }

    public String getFile_path() {
        return file_path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
