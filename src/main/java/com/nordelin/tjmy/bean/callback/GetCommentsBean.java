/*
 * One page of comments, with the total count, the page number, the page size and a flag for
 * whether a further page exists.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.bean.CommentBean;
import java.util.List;

/**
 * 评论分页
 */
public class GetCommentsBean {
    private List<CommentBean> list;
    private long total;
    /**
     * pageNum and pageSize have setters but no getters, so code outside this class can store them
     * but cannot read them back.
     */
    private int pageNum;
    private int pageSize;
    /**
     * This is read through isHasNextPage(). The total gives the overall count but does not by
     * itself tell whether another page follows.
     */
    private boolean hasNextPage;

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
