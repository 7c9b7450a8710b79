/*
 * Extends the shared income record with a project name.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 企业项目收益记录
 */
public class IncomeRecEnterpriseProjectBean extends IncomeRecBean {
    private String projectName;
}
