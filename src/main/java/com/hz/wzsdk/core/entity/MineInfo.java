/*
 * Carries one user's profile and account figures as a serializable holder of 42 fields, read and
 * written only through matching getters and setters. Every accessor but one just returns or
 * assigns its field; getShowTodayRewardGold instead swaps a null value for an empty string and
 * stores it. Numeric figures are kept both as float or int and as separate display strings (amount
 * and showAmount, gold and showGold, withdrawAmount and showWithdrawAmount, exchangeGold and
 * showExchangeGold). The setters never derive one of a pair from the other, so whoever fills the
 * bean must keep each pair consistent. toString prints a subset of the fields.
 */
package com.hz.wzsdk.core.entity;

import java.io.Serializable;

public class MineInfo implements Serializable {
    private String accountInfo;
    private int age;
    private String aliUserId;
    private int alipayBind;
    /**
     * float cannot hold most decimal fractions exactly (0.1f is stored as 0.100000001...), so
     * arithmetic on amount, checkAmount, reward and the other float fields can drift by small
     * amounts.
     */
    private float amount;
    private String avatar;
    private String chUuid;
    private float checkAmount;
    private String devId;
    private int exchangeGold;
    private String exchangeRule;
    private String extUuid;
    private int gender;
    private int gold;
    private int grade;
    private String isInviteShareContent;
    /**
     * isInviteSharePopUp, isJoinShow, isNeedGuide and isNewUser are int rather than boolean, and
     * this class gives no meaning to particular values; when unset they read 0.
     * isInviteShareContent, despite the prefix, is a String.
     */
    private int isInviteSharePopUp;
    private int isJoinShow;
    private int isNeedGuide;
    private int isNewUser;
    private String levelDesc;
    private String masterId;
    private String memberId;
    private String mobile;
    private String mobileDesensitize;
    private String nickName;
    private float platTotalReward;
    private float reward;
    private String showAmount;
    private String showExchangeGold;
    private String showGold;
    /**
     * This is the only field whose getter promises a non-null result.
     */
    private String showTodayRewardGold;
    private String showUserId;
    private String showWithdrawAmount;
    private float totalReward;
    private String unionId;
    private String userId;
    private String userLevelName;
    private String userName;
    private float withdrawAmount;
    private int wxAuthStatus;
    private int wxBind;

    /**
     * Writes the empty string back into the field, so this getter has a side effect. Before any
     * call, toString prints showTodayRewardGold='null'; after one call it prints
     * showTodayRewardGold=''. A later setShowTodayRewardGold(null) brings back null until the
     * getter runs again. Callers can call length() or equals on the result without a null check.
     */
    public String getShowTodayRewardGold() {
        if (this.showTodayRewardGold == null) {
            this.showTodayRewardGold = "";
        }
        return this.showTodayRewardGold;
    }

    public String getAccountInfo() {
        return this.accountInfo;
    }

    public int getAge() {
        return this.age;
    }

    public String getAliUserId() {
        return this.aliUserId;
    }

    public int getAlipayBind() {
        return this.alipayBind;
    }

    /**
     * Returns the raw float; a bean built without setAmount reports 0.0, as do the other float
     * getters.
     */
    public float getAmount() {
        return this.amount;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getChUuid() {
        return this.chUuid;
    }

    public float getCheckAmount() {
        return this.checkAmount;
    }

    public String getDevId() {
        return this.devId;
    }

    public int getExchangeGold() {
        return this.exchangeGold;
    }

    public String getExchangeRule() {
        return this.exchangeRule;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public int getGender() {
        return this.gender;
    }

    public int getGold() {
        return this.gold;
    }

    public int getGrade() {
        return this.grade;
    }

    public String getIsInviteShareContent() {
        return this.isInviteShareContent;
    }

    public int getIsInviteSharePopUp() {
        return this.isInviteSharePopUp;
    }

    public int getIsJoinShow() {
        return this.isJoinShow;
    }

    public int getIsNeedGuide() {
        return this.isNeedGuide;
    }

    public int getIsNewUser() {
        return this.isNewUser;
    }

    public String getLevelDesc() {
        return this.levelDesc;
    }

    public String getMasterId() {
        return this.masterId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    /**
     * Returns the stored string exactly as set; mobileDesensitize is a separate field that is
     * filled on its own and never computed from this one.
     */
    public String getMobile() {
        return this.mobile;
    }

    public String getMobileDesensitize() {
        return this.mobileDesensitize;
    }

    public String getNickName() {
        return this.nickName;
    }

    public float getPlatTotalReward() {
        return this.platTotalReward;
    }

    public float getReward() {
        return this.reward;
    }

    public String getShowAmount() {
        return this.showAmount;
    }

    public String getShowExchangeGold() {
        return this.showExchangeGold;
    }

    public String getShowGold() {
        return this.showGold;
    }

    public String getShowUserId() {
        return this.showUserId;
    }

    public String getShowWithdrawAmount() {
        return this.showWithdrawAmount;
    }

    public float getTotalReward() {
        return this.totalReward;
    }

    public String getUnionId() {
        return this.unionId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserLevelName() {
        return this.userLevelName;
    }

    public String getUserName() {
        return this.userName;
    }

    public float getWithdrawAmount() {
        return this.withdrawAmount;
    }

    public int getWxAuthStatus() {
        return this.wxAuthStatus;
    }

    public int getWxBind() {
        return this.wxBind;
    }

    public void setAccountInfo(String accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public void setAlipayBind(int alipayBind) {
        this.alipayBind = alipayBind;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChUuid(String chUuid) {
        this.chUuid = chUuid;
    }

    public void setCheckAmount(float checkAmount) {
        this.checkAmount = checkAmount;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setExchangeGold(int exchangeGold) {
        this.exchangeGold = exchangeGold;
    }

    public void setExchangeRule(String exchangeRule) {
        this.exchangeRule = exchangeRule;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * There is no range or sign check, so negative gold or amounts are stored exactly as given.
     */
    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setIsInviteShareContent(String isInviteShareContent) {
        this.isInviteShareContent = isInviteShareContent;
    }

    public void setIsInviteSharePopUp(int isInviteSharePopUp) {
        this.isInviteSharePopUp = isInviteSharePopUp;
    }

    public void setIsJoinShow(int isJoinShow) {
        this.isJoinShow = isJoinShow;
    }

    public void setIsNeedGuide(int isNeedGuide) {
        this.isNeedGuide = isNeedGuide;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileDesensitize(String mobileDesensitize) {
        this.mobileDesensitize = mobileDesensitize;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPlatTotalReward(float platTotalReward) {
        this.platTotalReward = platTotalReward;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }

    public void setShowExchangeGold(String showExchangeGold) {
        this.showExchangeGold = showExchangeGold;
    }

    public void setShowGold(String showGold) {
        this.showGold = showGold;
    }

    /**
     * null is accepted here; getShowTodayRewardGold turns it into an empty string on the next
     * read.
     */
    public void setShowTodayRewardGold(String showTodayRewardGold) {
        this.showTodayRewardGold = showTodayRewardGold;
    }

    public void setShowUserId(String showUserId) {
        this.showUserId = showUserId;
    }

    public void setShowWithdrawAmount(String showWithdrawAmount) {
        this.showWithdrawAmount = showWithdrawAmount;
    }

    public void setTotalReward(float totalReward) {
        this.totalReward = totalReward;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevelName(String userLevelName) {
        this.userLevelName = userLevelName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWithdrawAmount(float withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public void setWxAuthStatus(int wxAuthStatus) {
        this.wxAuthStatus = wxAuthStatus;
    }

    public void setWxBind(int wxBind) {
        this.wxBind = wxBind;
    }

    @Override
    public String toString() {
        // Reads fields directly rather than through getters, so it never triggers the
        // null-to-empty rewrite in getShowTodayRewardGold. It prints 31 of the 42 fields and
        // leaves out aliUserId, unionId, showUserId, reward, totalReward, platTotalReward,
        // wxAuthStatus, isJoinShow, isNeedGuide, isInviteShareContent and isInviteSharePopUp.
        // nickName, mobile and mobileDesensitize are included, so the string carries personal data
        // wherever it ends up.
        return "MineInfo{userId='" + this.userId + '\'' + ", devId='" + this.devId + '\'' + ", userName='" + this.userName + '\'' + ", gender=" + this.gender + ", age=" + this.age + ", nickName='" + this.nickName + '\'' + ", mobile='" + this.mobile + '\'' + ", mobileDesensitize='" + this.mobileDesensitize + '\'' + ", avatar='" + this.avatar + '\'' + ", amount=" + this.amount + ", showAmount='" + this.showAmount + '\'' + ", gold=" + this.gold + ", showGold='" + this.showGold + '\'' + ", withdrawAmount=" + this.withdrawAmount + ", showWithdrawAmount='" + this.showWithdrawAmount + '\'' + ", exchangeGold=" + this.exchangeGold + ", showExchangeGold='" + this.showExchangeGold + '\'' + ", exchangeRule='" + this.exchangeRule + '\'' + ", masterId='" + this.masterId + '\'' + ", wxBind=" + this.wxBind + ", alipayBind=" + this.alipayBind + ", showTodayRewardGold='" + this.showTodayRewardGold + '\'' + ", checkAmount=" + this.checkAmount + ", chUuid='" + this.chUuid + '\'' + ", extUuid='" + this.extUuid + '\'' + ", accountInfo='" + this.accountInfo + '\'' + ", memberId='" + this.memberId + '\'' + ", grade=" + this.grade + "', isNewUser=" + this.isNewUser + "', userLevelName=" + this.userLevelName + "', levelDesc=" + this.levelDesc + '}';
    }
}
