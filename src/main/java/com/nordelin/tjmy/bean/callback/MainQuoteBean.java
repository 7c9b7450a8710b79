/*
 * Holds a reference to one work, its uid and name, with getters only and no setters.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 用户的主推作品引用
 */
public class MainQuoteBean {
    private long uid;       //作品uid
    private String name;    //作品名称

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
