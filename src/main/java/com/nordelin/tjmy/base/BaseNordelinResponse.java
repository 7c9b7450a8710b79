/*
 * Generic envelope Gson fills from new-backend replies; data takes the type argument the API
 * method declares, and isSuccess checks only code.
 */
package com.nordelin.tjmy.base;

/**
 * 新后台（NordelinApi）统一的返回结构：code 为 0 表示成功，msg 为提示信息，data 为数据。
 */
public class BaseNordelinResponse<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
