package com.nordelin.tjmy.bean.callback;

/**
 * Detail form of TeamWorkAuditBean, with logo state, actions and image URLs.
 */
public class TeamWorkAuditDetailBean {
    private long worksUid;//编号
    private String worksName;//名称
    private String lastModified;//上次修改时间
    /*
    * 商标状态
    *   NO_MARK:无商标
    *   WAIT_AUDIT:待审核
    *   AUDIT_SUCCESS:审核通过
    * */
    private String logosState;//当前作品商标状态
    /**
     * logosState is a plain String, so values outside the three listed are not rejected here.
     * logosStateDesc is a separate text field.
     */
    private String logosStateDesc;//当前作品商标状态描述
    /**
     * canPass and canReject are taken as given. Nothing here keeps them mutually exclusive.
     */
    private boolean canPass;//是否可以执行通过
    private boolean canReject;//是否可以执行拒绝
    private String coverUrl;//封面
    /**
     * Each of the three logo URLs is set on its own, so any of them may be null while the others
     * are present.
     */
    private String businessLogoUrl;//商家自定义logo地址
    private String apartmentLogoUrl;//公寓自定义logo地址
    private String expressLogoUrl;//快递行业自定义logo地址
    /**
     * owner is plain text with no check. Its accessors sitting first has no effect.
     */
    private String owner;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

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

    public String getLogosState() {
        return logosState;
    }

    public void setLogosState(String logosState) {
        this.logosState = logosState;
    }

    public String getLogosStateDesc() {
        return logosStateDesc;
    }

    public void setLogosStateDesc(String logosStateDesc) {
        this.logosStateDesc = logosStateDesc;
    }

    public boolean isCanPass() {
        return canPass;
    }

    public void setCanPass(boolean canPass) {
        this.canPass = canPass;
    }

    public boolean isCanReject() {
        return canReject;
    }

    public void setCanReject(boolean canReject) {
        this.canReject = canReject;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getBusinessLogoUrl() {
        return businessLogoUrl;
    }

    public void setBusinessLogoUrl(String businessLogoUrl) {
        this.businessLogoUrl = businessLogoUrl;
    }

    public String getApartmentLogoUrl() {
        return apartmentLogoUrl;
    }

    public void setApartmentLogoUrl(String apartmentLogoUrl) {
        this.apartmentLogoUrl = apartmentLogoUrl;
    }

    public String getExpressLogoUrl() {
        return expressLogoUrl;
    }

    public void setExpressLogoUrl(String expressLogoUrl) {
        this.expressLogoUrl = expressLogoUrl;
    }
}
