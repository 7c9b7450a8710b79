package com.nordelin.tjmy.bean.request;

/**
 * 不带参数的 JSON 请求体（序列化为 {}）
 */
public class EmptyReqData {
}
