/*
 * Plain data holder for one top-level comment: the author's id, name and avatar, the text, the
 * creation time as a string, a like count and a liked flag, and its replies. Every field has a
 * getter and a setter, and nothing is computed or checked.
 */
package com.nordelin.tjmy.bean;

import java.util.List;

/**
 * 作品的一级评论，带回复列表
 */
public class CommentBean {
    private long id;
    private long modelUid;
    private long fromUid;
    private String fromName;
    private String fromAvatarUrl;
    private String content;
    private String createTime;
    /**
     * likeNum and liked are independent fields, and changing one does not touch the other, so a
     * local like toggle has to update both.
     */
    private long likeNum;
    private boolean liked;
    /**
     * Unlike ProfileBean's lists, this has no default and its getter has no null guard, so an
     * unset value reaches callers as null.
     */
    private List<SubCommentBean> subComments;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getModelUid() {
        return modelUid;
    }

    public void setModelUid(long modelUid) {
        this.modelUid = modelUid;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromAvatarUrl() {
        return fromAvatarUrl;
    }

    public void setFromAvatarUrl(String fromAvatarUrl) {
        this.fromAvatarUrl = fromAvatarUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public List<SubCommentBean> getSubComments() {
        return subComments;
    }

    public void setSubComments(List<SubCommentBean> subComments) {
        this.subComments = subComments;
    }
}
