/*
 * Subclassed by each old-backend reply type, which adds its own data fields beside the inherited
 * code and msg.
 */
package com.nordelin.tjmy.base;

import java.io.Serializable;

/**
 * 旧后台返回数据的公共部分：code 与提示信息。可序列化，以便存入 SPUtil。
 */
public class BaseBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
