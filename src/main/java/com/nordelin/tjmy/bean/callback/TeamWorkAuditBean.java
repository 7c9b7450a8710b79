package com.nordelin.tjmy.bean.callback;

/**
 * Summary row of a work under audit. TeamWorkAuditDetailBean repeats these three fields and adds
 * the rest.
 */
public class TeamWorkAuditBean {
    private long worksUid;//编号
    private String worksName;//名称
    private String lastModified;//上次修改时间

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
