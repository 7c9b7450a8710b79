/*
 * Reports one authorization outcome for each work and grantee. Callers check isSuccess and read
 * getMsg for the reason.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 作品授权结果（每个作品、每个被授权人一条）
 */
public class PCAuthResultBean {
    private long worksUid;//作品编号
    private String phoneOrCode;//被授权人的电话或邀请码
    /**
     * This flag has no setter, so it stays false unless the field is filled directly.
     */
    private boolean success;//是否授权成功
    private String msg;//失败原因

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
