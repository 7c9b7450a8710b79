/*
 * Names one freight template by its id.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 运费模板
 */
public class FreightTemplateBean {
    /**
     * The id has a getter but no setter, so callers can read it but cannot reassign it.
     */
    private long template_id;
    private String name;
    private int valuation_type;

    public long getTemplate_id() {
        return template_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
