package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.base.BaseBean;

/**
 * User profile on top of BaseBean. Every money and percentage value is a String, so arithmetic
 * needs parsing first and must handle null or non-numeric text.
 */
public class UserInfoBean extends BaseBean {
    private String accountName;     //微信号
    private int accountType;        //账号类型
    private String applyAccount;    //申领账号
    private String customizeInviteCode;//定制化邀请码
    private String headFace;        //头像
    private String inviteCode;      //邀请码
    private int level;              //等级
    /**
     * memberId is an int, while pidId below is a String.
     */
    private int memberId;           //会员标识
    private String monthEstimate;   //本月预估


    private String nickName;        //昵称
    private String phone;           //电话
    private String pidId;           //会员标识符
    private String todayProfit;     //今日收益
    private String totalMoney;      //总资产

    /**
     * isStandard and isOpenStandard are Strings, not booleans. Test them by comparing text, not by
     * truthiness.
     */
    private String isStandard;
    private String oneselfCommissions;
    private String taskCommission;
    private String basisPercent;
    private String rewardPercent;
    /**
     * superiorPhone is reached only through getSuperiorMember and setSuperiorMember. There is no
     * getSuperiorPhone.
     */
    private String superiorPhone;//上级电话
    private String memberLevelDetail;//等级描述
    private String levelImg;//等级标签
    private String isOpenStandard;
    /**
     * The underscore names are kept in both fields and accessors, so renaming a field also changes
     * its accessor names.
     */
    private String taoBaoAuthH5ByR_id;
    private String taoBaoAuthH5ByS_id;
    private String lastMonthEstimate;//上月预估
    private String special_id;

    /**
     * monthMoney, moneyTime and soonGetMoney have no comments. They are also the three fields that
     * toString leaves out.
     */
    private String monthMoney;
    private String moneyTime;
    private String soonGetMoney;



    public String getSoonGetMoney() {
        return soonGetMoney;
    }

    public void setSoonGetMoney(String soonGetMoney) {
        this.soonGetMoney = soonGetMoney;
    }

    public String getMoneyTime() {
        return moneyTime;
    }

    public void setMoneyTime(String moneyTime) {
        this.moneyTime = moneyTime;
    }

    public String getMonthMoney() {
        return monthMoney;
    }

    public void setMonthMoney(String monthMoney) {
        this.monthMoney = monthMoney;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getLastMonthEstimate() {
        return lastMonthEstimate;
    }

    public void setLastMonthEstimate(String lastMonthEstimate) {
        this.lastMonthEstimate = lastMonthEstimate;
    }

    public String getTaoBaoAuthH5ByR_id() {
        return taoBaoAuthH5ByR_id;
    }

    public void setTaoBaoAuthH5ByR_id(String taoBaoAuthH5ByR_id) {
        this.taoBaoAuthH5ByR_id = taoBaoAuthH5ByR_id;
    }

    public String getTaoBaoAuthH5ByS_id() {
        return taoBaoAuthH5ByS_id;
    }

    public void setTaoBaoAuthH5ByS_id(String taoBaoAuthH5ByS_id) {
        this.taoBaoAuthH5ByS_id = taoBaoAuthH5ByS_id;
    }

    public String getIsOpenStandard() {
        return isOpenStandard;
    }

    public void setIsOpenStandard(String isOpenStandard) {
        this.isOpenStandard = isOpenStandard;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public String getMemberLevelDetail() {
        return memberLevelDetail;
    }


    public void setMemberLevelDetail(String memberLevelDetail) {
        this.memberLevelDetail = memberLevelDetail;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getApplyAccount() {
        return applyAccount;
    }

    public void setApplyAccount(String applyAccount) {
        this.applyAccount = applyAccount;
    }

    public String getCustomizeInviteCode() {
        return customizeInviteCode;
    }

    public void setCustomizeInviteCode(String customizeInviteCode) {
        this.customizeInviteCode = customizeInviteCode;
    }

    public String getHeadFace() {
        return headFace;
    }

    public void setHeadFace(String headFace) {
        this.headFace = headFace;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMonthEstimate() {
        return monthEstimate;
    }

    public void setMonthEstimate(String monthEstimate) {
        this.monthEstimate = monthEstimate;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPidId() {
        return pidId;
    }

    public void setPidId(String pidId) {
        this.pidId = pidId;
    }

    public String getTodayProfit() {
        return todayProfit;
    }

    public void setTodayProfit(String todayProfit) {
        this.todayProfit = todayProfit;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }

    public String getOneselfCommissions() {
        return oneselfCommissions;
    }

    public void setOneselfCommissions(String oneselfCommissions) {
        this.oneselfCommissions = oneselfCommissions;
    }

    public String getTaskCommission() {
        return taskCommission;
    }

    public void setTaskCommission(String taskCommission) {
        this.taskCommission = taskCommission;
    }

    public String getBasisPercent() {
        return basisPercent;
    }

    public void setBasisPercent(String basisPercent) {
        this.basisPercent = basisPercent;
    }

    public String getRewardPercent() {
        return rewardPercent;
    }

    public void setRewardPercent(String rewardPercent) {
        this.rewardPercent = rewardPercent;
    }

    /**
     * Returns superiorPhone despite the name.
     */
    public String getSuperiorMember() {
        return superiorPhone;
    }

    /**
     * Writes superiorPhone. The value passed in is stored unchanged.
     */
    public void setSuperiorMember(String superiorMember) {
        this.superiorPhone = superiorMember;
    }

    @Override
    public String toString() {
        // Prints every field except monthMoney, moneyTime and soonGetMoney, and labels
        // superiorPhone as superiorMember. The output contains phone numbers, invite codes and
        // money values. A new field is not printed unless it is added here.
        return "UserInfoBean{" +
                "accountName='" + accountName + '\'' +
                ", accountType=" + accountType +
                ", applyAccount='" + applyAccount + '\'' +
                ", customizeInviteCode='" + customizeInviteCode + '\'' +
                ", headFace='" + headFace + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", level=" + level +
                ", memberId=" + memberId +
                ", monthEstimate='" + monthEstimate + '\'' +
                ", nickName='" + nickName + '\'' +
                ", phone='" + phone + '\'' +
                ", pidId='" + pidId + '\'' +
                ", todayProfit='" + todayProfit + '\'' +
                ", totalMoney='" + totalMoney + '\'' +
                ", isStandard='" + isStandard + '\'' +
                ", oneselfCommissions='" + oneselfCommissions + '\'' +
                ", taskCommission='" + taskCommission + '\'' +
                ", basisPercent='" + basisPercent + '\'' +
                ", rewardPercent='" + rewardPercent + '\'' +
                ", memberLevelDetail='" + memberLevelDetail + '\'' +
                ", levelImg='" + levelImg + '\'' +
                ", isOpenStandard='" + isOpenStandard + '\'' +
                ", taoBaoAuthH5ByR_id='" + taoBaoAuthH5ByR_id + '\'' +
                ", taoBaoAuthH5ByS_id='" + taoBaoAuthH5ByS_id + '\'' +
                ", lastMonthEstimate='" + lastMonthEstimate + '\'' +
                ", special_id='" + special_id + '\'' +
                ", superiorMember='" + superiorPhone + '\'' +
                '}';
    }
}
