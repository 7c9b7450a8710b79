package com.nordelin.tjmy.bean.callback;

/**
 * Unread counters. Each is a long that defaults to 0 when not set. Nothing here keeps them
 * non-negative or totals them.
 */
public class UnreadStatBean {
    private long bePushedTotal;     //被推送总数
    private long beNotifiedTotal;     //被邀请总数
    private long beLikedTotal;     //被点赞总数
    private long beFollowedTotal;     //被关注总数
    private long beCommentedTotal;     //被评论总数

    public long getBePushedTotal() {
        return bePushedTotal;
    }

    public void setBePushedTotal(long bePushedTotal) {
        this.bePushedTotal = bePushedTotal;
    }

    public long getBeNotifiedTotal() {
        return beNotifiedTotal;
    }

    public void setBeNotifiedTotal(long beNotifiedTotal) {
        this.beNotifiedTotal = beNotifiedTotal;
    }

    public long getBeLikedTotal() {
        return beLikedTotal;
    }

    public void setBeLikedTotal(long beLikedTotal) {
        this.beLikedTotal = beLikedTotal;
    }

    public long getBeFollowedTotal() {
        return beFollowedTotal;
    }

    public void setBeFollowedTotal(long beFollowedTotal) {
        this.beFollowedTotal = beFollowedTotal;
    }

    public long getBeCommentedTotal() {
        return beCommentedTotal;
    }

    public void setBeCommentedTotal(long beCommentedTotal) {
        this.beCommentedTotal = beCommentedTotal;
    }
}
