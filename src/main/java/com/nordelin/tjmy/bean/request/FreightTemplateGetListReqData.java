package com.nordelin.tjmy.bean.request;

/**
 * 运费模板列表请求（无参数）
 */
public class FreightTemplateGetListReqData {
}
