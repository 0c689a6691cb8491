/*
 * Holds withdrawal settings as a serializable data object. It covers account and identity details,
 * per-channel fees, a commission and a commission rate, auth and binding flags, a rule text, and a
 * list of WithdrawalModeBean entries, each describing one selectable withdrawal option with its
 * amount, target app details and function fields. Every member is a plain field with a getter and
 * a setter. Nothing validates, converts or derives values, so whatever a caller or deserializer
 * stores is returned unchanged. Unset numeric fields read as 0, booleans as false and references
 * as null, and callers must tell these defaults apart from real values.
 */
package com.hz.wzsdk.core.entity.assets;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value and makes previously serialized instances fail to
 * deserialize.
 */
public class WithdrawalConfigBean implements Serializable {

    /**
     * Being static, an entry holds no reference to an enclosing WithdrawalConfigBean. It must stay
     * Serializable because entries are serialized along with the outer bean's list.
     */
    public static class WithdrawalModeBean implements  Serializable{
        private int isAssign;
        private String funcOpt;
        private int targetAppId;
        /**
         * Unlike the int fields, this is a boxed Integer, so it stays null until set; unboxing a
         * null into an int throws NullPointerException.
         */
        private Integer appNodeType;
        /**
         * A float keeps about seven significant digits and is not an exact decimal: 0.1f is stored
         * as a nearby binary value, so compare or format amounts with that in mind.
         */
        private float amount;
        private String name;
        /**
         * Under JavaBean naming the isSelect()/setSelect() pair describes a property called
         * select, while the field is named isSelect; code that maps by field name and code that
         * maps by accessor see different names.
         */
        private boolean isSelect;
        private int withdrawId;
        private String targetAppName;
        private String tarAppIconUrl;
        private String desc;

        private int funcType;
        private String remark;
        private String funcParam;
        private String targetAppDownloadUrl;
        private String targetAppPackageName; //应用包名
        private int isNeedCheck;

        public int getIsNeedCheck() {
            return isNeedCheck;
        }

        public void setIsNeedCheck(int isNeedCheck) {
            this.isNeedCheck = isNeedCheck;
        }

        public String getTargetAppDownloadUrl() {
            return targetAppDownloadUrl;
        }

        public void setTargetAppDownloadUrl(String targetAppDownloadUrl) {
            this.targetAppDownloadUrl = targetAppDownloadUrl;
        }

        public String getTargetAppPackageName() {
            return targetAppPackageName;
        }

        public void setTargetAppPackageName(String targetAppPackageName) {
            this.targetAppPackageName = targetAppPackageName;
        }

        public String getFuncParam() {
            return funcParam;
        }

        public void setFuncParam(String funcParam) {
            this.funcParam = funcParam;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getFuncType() {
            return funcType;
        }

        public void setFuncType(int funcType) {
            this.funcType = funcType;
        }

        public int getIsAssign() {
            return isAssign;
        }

        public void setIsAssign(int isAssign) {
            this.isAssign = isAssign;
        }

        public String getTarAppIconUrl() {
            return tarAppIconUrl;
        }

        public void setTarAppIconUrl(String tarAppIconUrl) {
            this.tarAppIconUrl = tarAppIconUrl;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Marking one entry selected does not clear any other entry in the list; if only one
         * option may be selected, the caller has to enforce that.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getWithdrawId() {
            return withdrawId;
        }

        public void setWithdrawId(int withdrawId) {
            this.withdrawId = withdrawId;
        }

        public String getTargetAppName() {
            return targetAppName;
        }

        public void setTargetAppName(String targetAppName) {
            this.targetAppName = targetAppName;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public Integer getAppNodeType() {
            return appNodeType;
        }

        public void setAppNodeType(Integer appNodeType) {
            this.appNodeType = appNodeType;
        }

        public int getTargetAppId() {
            return targetAppId;
        }

        public void setTargetAppId(int targetAppId) {
            this.targetAppId = targetAppId;
        }

        public String getFuncOpt() {
            return funcOpt;
        }

        public void setFuncOpt(String funcOpt) {
            this.funcOpt = funcOpt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public int getIsShowAlipay() {
        return isShowAlipay;
    }

    public void setIsShowAlipay(int isShowAlipay) {
        this.isShowAlipay = isShowAlipay;
    }

    private int isShowAlipay;
    /**
     * The rate, the two fees and the commission are stored independently, and no code here
     * combines them, so any payout computed from them is computed by the caller.
     */
    private double wechatCommissionRate;
    private String alipayAccount;
    private String wxName;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public int getAliIsNeedAuth() {
        return aliIsNeedAuth;
    }

    public void setAliIsNeedAuth(int aliIsNeedAuth) {
        this.aliIsNeedAuth = aliIsNeedAuth;
    }

    public int getWxIsNeedAuth() {
        return wxIsNeedAuth;
    }

    public void setWxIsNeedAuth(int wxIsNeedAuth) {
        this.wxIsNeedAuth = wxIsNeedAuth;
    }

    private int aliIsNeedAuth;
    private int wxIsNeedAuth;

    public int getAliAuthStatus() {
        return aliAuthStatus;
    }

    public void setAliAuthStatus(int aliAuthStatus) {
        this.aliAuthStatus = aliAuthStatus;
    }

    public int getWxAuthStatus() {
        return wxAuthStatus;
    }

    public void setWxAuthStatus(int wxAuthStatus) {
        this.wxAuthStatus = wxAuthStatus;
    }

    private int aliAuthStatus;
    private int  wxAuthStatus;

    public double getWechatCommissionRate() {
        return wechatCommissionRate;
    }

    public void setWechatCommissionRate(double wechatCommissionRate) {
        this.wechatCommissionRate = wechatCommissionRate;
    }

    private String mobile;
    private String wxMobile;
    private String wxIdCard;
    private double wxFee;

    public int getWxBind() {
        return wxBind;
    }

    public void setWxBind(int wxBind) {
        this.wxBind = wxBind;
    }

    private int wxBind;

    public String getWxIdCard() {
        return wxIdCard;
    }

    public void setWxIdCard(String wxIdCard) {
        this.wxIdCard = wxIdCard;
    }

    public double getWxFee() {
        return wxFee;
    }

    public void setWxFee(double wxFee) {
        this.wxFee = wxFee;
    }

    public String getWxMobile() {
        return wxMobile;
    }

    public void setWxMobile(String wxMobile) {
        this.wxMobile = wxMobile;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    private String rule; //	提现规则

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    private int schemeId;
    private String identity;
    private String name;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private double aliFee;

    public double getAliFee() {
        return aliFee;
    }

    public void setAliFee(double aliFee) {
        this.aliFee = aliFee;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    /**
     * Stays null until setList is called, so callers must check before iterating.
     */
    private List<WithdrawalModeBean> list;

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned list change
     * this bean's state.
     */
    public List<WithdrawalModeBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list without copying it; later edits to that list show through this bean,
     * and the List implementation must itself be serializable for the bean to serialize.
     */
    public void setList(List<WithdrawalModeBean> list) {
        this.list = list;
    }



    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    /**
     * Defaults to 0.0 when never set, which cannot be told apart from a real zero commission.
     */
    private double commission;

}
