package com.nordelin.tjmy.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of a team auth application. The constructor and writeToParcel must handle the
 * fields in the same order.
 */
public class TeamAuthAppBean implements Parcelable {
    private long identityId;//身份id
    private String identityName;//账号昵称
    private long applyId;//认证申请编号
    private String applyStatusDesc;//认证状态描述
    private String applyTime;//申请成为团队的时间
    private String extras;   //附加信息
    private boolean canPassAuth;//是否可以执行通过
    private boolean canRejectAuth;//是否可以执行拒绝


    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering, adding or removing
     * a field on only one side shifts every later read.
     */
    protected TeamAuthAppBean(Parcel in) {
        identityId = in.readLong();
        identityName = in.readString();
        applyId = in.readLong();
        applyStatusDesc = in.readString();
        applyTime = in.readString();
        extras = in.readString();
        // Each boolean takes one byte, and any non-zero byte reads as true.
        canPassAuth = in.readByte() != 0;
        canRejectAuth = in.readByte() != 0;
    }

    public static final Creator<TeamAuthAppBean> CREATOR = new Creator<TeamAuthAppBean>() {
        @Override
        public TeamAuthAppBean createFromParcel(Parcel in) {
            return new TeamAuthAppBean(in);
        }

        @Override
        public TeamAuthAppBean[] newArray(int size) {
            return new TeamAuthAppBean[size];
        }
    };

    public long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(long identityId) {
        this.identityId = identityId;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public long getApplyId() {
        return applyId;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }

    public String getApplyStatusDesc() {
        return applyStatusDesc;
    }

    public void setApplyStatusDesc(String applyStatusDesc) {
        this.applyStatusDesc = applyStatusDesc;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public boolean isCanPassAuth() {
        return canPassAuth;
    }

    public void setCanPassAuth(boolean canPassAuth) {
        this.canPassAuth = canPassAuth;
    }

    public boolean isCanRejectAuth() {
        return canRejectAuth;
    }

    public void setCanRejectAuth(boolean canRejectAuth) {
        this.canRejectAuth = canRejectAuth;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(identityId);
        dest.writeString(identityName);
        dest.writeLong(applyId);
        dest.writeString(applyStatusDesc);
        dest.writeString(applyTime);
        dest.writeString(extras);
        // Writes 1 or 0 so that the constructor's readByte() != 0 gets the flag back.
        dest.writeByte((byte) (canPassAuth ? 1 : 0));
        dest.writeByte((byte) (canRejectAuth ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }


}
