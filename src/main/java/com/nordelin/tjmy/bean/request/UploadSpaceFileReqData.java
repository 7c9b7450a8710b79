package com.nordelin.tjmy.bean.request;

/**
 * 上传到OSS后登记的空间资源文件
 */
public class UploadSpaceFileReqData {
    /**
     * 所在文件夹id，null 为根目录
     */
    public Long folderId;
    public String name;
    public String filePath;
    public long size;
    /**
     * 1图片 2doc 3xls 4视频 5ppt 6pdf
     */
    public String fileType;
}
