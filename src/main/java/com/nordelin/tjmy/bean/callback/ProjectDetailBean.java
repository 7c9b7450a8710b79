/*
 * Full detail of a work, extending ModelFullScreenBean with creation time, description, view
 * count, region code, cover size, market and VR flags, model summaries, tags, bound products and
 * contact fields. It is Parcelable so it can pass between Android components. The parent writes
 * its part first, then this class appends its own fields in a fixed order, and the Parcel
 * constructor reads them back in exactly that order.
 */
package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;
import com.nordelin.tjmy.mvp.model.entity.ModelSummary;
import java.util.List;

/**
 * 作品详情。bindingProducts 不写入 Parcel（与 ProjectShowBean 相同），反序列化后为 null。
 */
public class ProjectDetailBean extends ModelFullScreenBean implements Parcelable {
    private String createTime;
    private String briefDesc;
    private long pv;
    private String adCode;
    /**
     * A boxed Integer, so a missing cover size stays null instead of becoming 0.
     */
    private Integer coverWidth;
    private Integer coverHeight;
    private boolean openInMarket;
    private boolean isVR;
    private List<ModelSummary> modelSummaries;
    private List<String> tags;
    private List<BindingProductBean> bindingProducts;
    private String productsPath;
    private String imUsername;
    private boolean showContact;

    /**
     * A public no-arg constructor for building the bean in code. CREATOR uses the Parcel
     * constructor instead.
     */
    public ProjectDetailBean() {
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

    public boolean isVR() {
        return isVR;
    }

    public void setVR(boolean isVR) {
        this.isVR = isVR;
    }

    public List<ModelSummary> getModelSummaries() {
        return modelSummaries;
    }

    public void setModelSummaries(List<ModelSummary> modelSummaries) {
        this.modelSummaries = modelSummaries;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<BindingProductBean> getBindingProducts() {
        return bindingProducts;
    }

    public void setBindingProducts(List<BindingProductBean> bindingProducts) {
        this.bindingProducts = bindingProducts;
    }

    public String getProductsPath() {
        return productsPath;
    }

    public void setProductsPath(String productsPath) {
        this.productsPath = productsPath;
    }

    public String getImUsername() {
        return imUsername;
    }

    public void setImUsername(String imUsername) {
        this.imUsername = imUsername;
    }

    public boolean isShowContact() {
        return showContact;
    }

    public void setShowContact(boolean showContact) {
        this.showContact = showContact;
    }

    protected ProjectDetailBean(Parcel in) {
        // This call must run first because the parent's fields were written first. Every read
        // below must match writeToParcel step for step, or later values are misread.
        super(in);
        createTime = in.readString();
        briefDesc = in.readString();
        pv = in.readLong();
        adCode = in.readString();
        // A presence byte comes before the int. A byte of 0 means null and no int follows;
        // otherwise the int is read, so bytes 1 then 1080 give coverWidth 1080.
        coverWidth = in.readByte() == 0 ? null : in.readInt();
        coverHeight = in.readByte() == 0 ? null : in.readInt();
        // Booleans travel as single bytes, and any non-zero byte reads back as true.
        openInMarket = in.readByte() != 0;
        isVR = in.readByte() != 0;
        // A list written as null comes back null, because writeTypedList and writeStringList
        // record a null marker that these readers turn back into null.
        modelSummaries = in.createTypedArrayList(ModelSummary.CREATOR);
        tags = in.createStringArrayList();
        // productsPath comes right after tags because bindingProducts is skipped on both sides.
        // Adding it on one side only would shift every later read.
        productsPath = in.readString();
        imUsername = in.readString();
        showContact = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(createTime);
        dest.writeString(briefDesc);
        dest.writeLong(pv);
        dest.writeString(adCode);
        // For null this writes a 0 byte alone, otherwise a 1 followed by the value, matching the
        // check in the Parcel constructor.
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
        dest.writeByte((byte) (openInMarket ? 1 : 0));
        dest.writeByte((byte) (isVR ? 1 : 0));
        // Each element is written with ModelSummary's own writeToParcel, which must stay in step
        // with ModelSummary.CREATOR on the read side.
        dest.writeTypedList(modelSummaries);
        dest.writeStringList(tags);
        dest.writeString(productsPath);
        dest.writeString(imUsername);
        dest.writeByte((byte) (showContact ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values are file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel and to create
     * arrays of them.
     */
    public static final Creator<ProjectDetailBean> CREATOR = new Creator<ProjectDetailBean>() {
        @Override
        public ProjectDetailBean createFromParcel(Parcel in) {
            return new ProjectDetailBean(in);
        }

        @Override
        public ProjectDetailBean[] newArray(int size) {
            return new ProjectDetailBean[size];
        }
    };
}
