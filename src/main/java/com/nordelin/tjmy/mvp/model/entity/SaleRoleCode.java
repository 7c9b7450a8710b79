/*
 * String codes for sales roles, held as interface constants.
 */
package com.nordelin.tjmy.mvp.model.entity;

/**
 * @Description: 销售角色码
 */
public interface SaleRoleCode {
    String CAMERIST = "camerist";
    String MIDDLEMAN = "middleman";
}
