/*
 * Holds the access token and user id returned at login. Plain accessors store and return both
 * unchanged, and uid reads 0 until set.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * open/token 的返回：新后端的访问令牌。
 */
public class NordelinLoginBean {
    private String token;    //访问令牌
    private long uid;    //用户id

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
