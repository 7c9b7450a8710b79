/*
 * Holds one page of project search results in public fields that callers read and write directly,
 * with no accessors.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 作品搜索结果分页
 */
public class SearchProjectsBean {
    public List<ProjectShowBean> list;
    public long total;
    public int pageNum;
    public int pageSize;
    public boolean isLastPage;
    public boolean hasNextPage;
}
