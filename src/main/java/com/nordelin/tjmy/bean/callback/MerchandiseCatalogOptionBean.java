/*
 * One catalog choice for a merchandise item. Its id and name can only be read here, while the
 * checked flag can be toggled to record the user's selection.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 商品类目选项
 */
public class MerchandiseCatalogOptionBean {
    private long catalogId;
    private String catalogName;
    private boolean checked;

    public long getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
