/*
 * Callers compare apiResultCode themselves and must parse apiResultData in a second step; the
 * other two fields are read directly.
 */
package com.nordelin.tjmy.base;

/**
 * 顺丰开放平台接口（SfApi）的返回：apiResultCode 为 "A1000" 表示成功，apiResultData 为业务数据的 JSON 文本。
 */
public class BaseSfResponse {
    public String apiResultCode;
    public String apiErrorMsg;
    public String apiResponseID;
    public String apiResultData;

    public String getApiResultCode() {
        return apiResultCode;
    }

    public String getApiResultData() {
        return apiResultData;
    }
}
