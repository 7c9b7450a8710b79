/*
 * Carries one project's display data between Android components as a Parcelable, adding creation
 * time, cover size, listing flags, model summaries and store links to what ModelFullScreenBean
 * holds. An instance is built either from a ProjectDetailBean, which copies a subset of its
 * fields, or from a Parcel through CREATOR, and setters then fill or change the rest.
 * writeToParcel and the Parcel constructor must stay in lockstep. The superclass part comes first,
 * then this class's fields in one fixed order, with a presence byte before each nullable Integer
 * and one byte for each boolean.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.nordelin.tjmy.mvp.model.entity.ModelSummary;

import java.util.List;

public class ProjectShowBean extends ModelFullScreenBean implements Parcelable {
    private String createTime;

    private String briefDesc;  //作品简述
    private long pv;
    private String adCode;
    /**
     * The ProjectDetailBean constructor does not copy this, so it stays 0 there until
     * setPurchasable is called; it is parcelled as a plain int.
     */
    private int purchasable;

    /**
     * Boxed so that an unknown size can be null; the parcel keeps null apart from 0 by writing a
     * presence byte before the value.
     */
    private Integer coverWidth;
    private Integer coverHeight;
    private boolean openInMarket;
    private String linearDist;
    private boolean onLined;

    private boolean openInOfficial;
    private String status;
    private boolean isVR;

    private List<ModelSummary> modelSummaries;
    private boolean topEnabled;

    private String note;
    private WxStoreBean wxStore;
    private String bindingProductsPath;
    private List<BindingProductBean> bindingProducts;
    private String productsPath;
    private boolean authorizeEnabled;
    private String detailLink;
    private String daihuoReturnRatio;
    private String daihuoReturnRatioDesc;

    /**
     * Hands the same bean to the superclass constructor, then copies nine fields from it. Every
     * other field of this class keeps its Java default (null, false or 0) until a setter changes
     * it. bean must be non-null, because its getters are called directly.
     */
    public ProjectShowBean(ProjectDetailBean bean){
        super(bean);
        this.createTime = bean.getCreateTime();
        this.briefDesc = bean.getBriefDesc();
        this.pv = bean.getPv();
        this.adCode = bean.getAdCode();
        this.coverWidth = bean.getCoverWidth();
        this.coverHeight = bean.getCoverHeight();
        this.openInMarket = bean.isOpenInMarket();
        this.isVR = bean.isVR();
        this.modelSummaries = bean.getModelSummaries();
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBriefDesc() {
        return briefDesc;
    }

    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    public long getPv() {
        return pv;
    }

    public void setPv(long pv) {
        this.pv = pv;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getPurchasable() {
        return purchasable;
    }

    public void setPurchasable(int purchasable) {
        this.purchasable = purchasable;
    }

    public Integer getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(Integer coverWidth) {
        this.coverWidth = coverWidth;
    }

    public Integer getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(Integer coverHeight) {
        this.coverHeight = coverHeight;
    }

    public boolean isOpenInMarket() {
        return openInMarket;
    }

    public void setOpenInMarket(boolean openInMarket) {
        this.openInMarket = openInMarket;
    }

    public String getLinearDist() {
        return linearDist;
    }

    public void setLinearDist(String linearDist) {
        this.linearDist = linearDist;
    }

    public boolean isOnLined() {
        return onLined;
    }

    public void setOnLined(boolean onLined) {
        this.onLined = onLined;
    }

    public boolean isOpenInOfficial() {
        return openInOfficial;
    }

    public void setOpenInOfficial(boolean openInOfficial) {
        this.openInOfficial = openInOfficial;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isVR() {
        return isVR;
    }

    public void setVR(boolean VR) {
        isVR = VR;
    }

    public List<ModelSummary> getModelSummaries() {
        return modelSummaries;
    }

    public void setModelSummaries(List<ModelSummary> modelSummaries) {
        this.modelSummaries = modelSummaries;
    }

    public boolean isTopEnabled() {
        return topEnabled;
    }

    public void setTopEnabled(boolean topEnabled) {
        this.topEnabled = topEnabled;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public WxStoreBean getWxStore() {
        return wxStore;
    }

    public void setWxStore(WxStoreBean wxStore) {
        this.wxStore = wxStore;
    }

    public List<BindingProductBean> getBindingProducts() {
        return bindingProducts;
    }

    public void setBindingProducts(List<BindingProductBean> bindingProducts) {
        this.bindingProducts = bindingProducts;
    }

    public String getBindingProductsPath() {
        return bindingProductsPath;
    }

    public void setBindingProductsPath(String bindingProductsPath) {
        this.bindingProductsPath = bindingProductsPath;
    }

    public String getProductsPath() {
        return productsPath;
    }

    public void setProductsPath(String productsPath) {
        this.productsPath = productsPath;
    }

    public boolean isAuthorizeEnabled() {
        return authorizeEnabled;
    }

    public void setAuthorizeEnabled(boolean authorizeEnabled) {
        this.authorizeEnabled = authorizeEnabled;
    }

    public String getDetailLink() {
        return detailLink;
    }

    public void setDetailLink(String detailLink) {
        this.detailLink = detailLink;
    }

    public String getDaihuoReturnRatio() {
        return daihuoReturnRatio;
    }

    public void setDaihuoReturnRatio(String daihuoReturnRatio) {
        this.daihuoReturnRatio = daihuoReturnRatio;
    }

    public String getDaihuoReturnRatioDesc() {
        return daihuoReturnRatioDesc;
    }

    public void setDaihuoReturnRatioDesc(String daihuoReturnRatioDesc) {
        this.daihuoReturnRatioDesc = daihuoReturnRatioDesc;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that the parcelled contents carry no file descriptors.
        return 0;
    }

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it. super(in) consumes the
     * superclass part first, then each field is read back in turn. Reading any field out of order
     * would shift every value after it.
     */
    protected ProjectShowBean(Parcel in) {
        super(in);
        createTime = in.readString();
        briefDesc = in.readString();
        pv = in.readLong();
        adCode = in.readString();
        purchasable = in.readInt();
        // Presence byte: 0 means the writer had null, and any other value means an int follows.
        // For example, a width of 640 arrives as byte 1 then 640, while a null arrives as a single
        // byte 0.
        if (in.readByte() == 0) {
            coverWidth = null;
        } else {
            coverWidth = in.readInt();
        }
        if (in.readByte() == 0) {
            coverHeight = null;
        } else {
            coverHeight = in.readInt();
        }
        // Booleans travel as one byte, and any nonzero value reads back as true.
        openInMarket = in.readByte() != 0;
        linearDist = in.readString();
        onLined = in.readByte() != 0;
        openInOfficial = in.readByte() != 0;
        status = in.readString();
        isVR = in.readByte() != 0;
        // Rebuilds the list with ModelSummary's CREATOR, because writeTypedList stores no class
        // names. A null list comes back as null rather than empty.
        modelSummaries = in.createTypedArrayList(ModelSummary.CREATOR);
        topEnabled = in.readByte() != 0;
        note = in.readString();
        // writeParcelable stored the class name first, so WxStoreBean's class loader is needed to
        // resolve it; a null wxStore comes back as null.
        wxStore = in.readParcelable(WxStoreBean.class.getClassLoader());
        productsPath = in.readString();
        authorizeEnabled = in.readByte() != 0;
        detailLink = in.readString();
        daihuoReturnRatio = in.readString();
        daihuoReturnRatioDesc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields are written before this class's own, to match super(in) running first
        // in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(createTime);
        dest.writeString(briefDesc);
        dest.writeLong(pv);
        dest.writeString(adCode);
        dest.writeInt(purchasable);
        // Writes byte 0 alone for null, or byte 1 followed by the int, so the reader can restore
        // null instead of 0.
        if (coverWidth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coverWidth);
        }
        if (coverHeight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coverHeight);
        }
        // Each boolean becomes one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (openInMarket ? 1 : 0));
        dest.writeString(linearDist);
        dest.writeByte((byte) (onLined ? 1 : 0));
        dest.writeByte((byte) (openInOfficial ? 1 : 0));
        dest.writeString(status);
        dest.writeByte((byte) (isVR ? 1 : 0));
        // Writes the element count and then each ModelSummary; a null list is written as a count
        // of -1.
        dest.writeTypedList(modelSummaries);
        dest.writeByte((byte) (topEnabled ? 1 : 0));
        dest.writeString(note);
        dest.writeParcelable(wxStore, flags);
        dest.writeString(productsPath);
        dest.writeByte((byte) (authorizeEnabled ? 1 : 0));
        dest.writeString(detailLink);
        dest.writeString(daihuoReturnRatio);
        dest.writeString(daihuoReturnRatioDesc);
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class.
     * createFromParcel delegates to the protected Parcel constructor, and newArray returns an
     * all-null array of the requested size.
     */
    public static final Creator<ProjectShowBean> CREATOR = new Creator<ProjectShowBean>() {
        @Override
        public ProjectShowBean createFromParcel(Parcel in) {
            return new ProjectShowBean(in);
        }

        @Override
        public ProjectShowBean[] newArray(int size) {
            return new ProjectShowBean[size];
        }
    };

}
