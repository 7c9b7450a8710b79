/*
 * An instruction entry made of an id, a title, rich-text content and a creation time, each with a
 * getter and setter.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 说明详情（富文本）
 */
public class InstructionDetailBean {
    private long id;
    private String title;
    /**
     * The content is kept as raw text, and turning it into displayed rich text is left to whoever
     * shows it.
     */
    private String content;
    /**
     * The time is kept as the string that was set and is never parsed.
     */
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
