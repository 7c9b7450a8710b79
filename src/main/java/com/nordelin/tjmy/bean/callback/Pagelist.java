/*
 * A generic page of results: the items on this page, the overall total count and a last-page flag.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 新后台的分页数据：本页列表、总数、是否最后一页。
 */
public class Pagelist<T> {
    public List<T> list;
    public long total;
    public boolean isLastPage;

    public List<T> getList() {
        return list;
    }

    public long getTotal() {
        return total;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Returns the negation of isLastPage, so isLastPage=false gives true.
     */
    public boolean isHasNextPage() {
        return !isLastPage;
    }
}
