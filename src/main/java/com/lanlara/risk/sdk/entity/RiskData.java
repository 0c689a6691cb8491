/*
 * Carries one risk record as a mutable bean. It holds an id, the app version code, three Integer
 * ban switches and several string lists: ad limits, source ids, cids and sub-cids, error codes,
 * risk apps and devices, DNS domains, SSL entries and a no-install list. Values are set and read
 * only through the accessor pairs, and no method combines or checks them.
 */
package com.lanlara.risk.sdk.entity;

import java.util.List;

public class RiskData {


    /**
     * riskId and appVersionCode are primitives, so an unset value reads as 0 rather than null.
     */
    private int riskId;
    private int appVersionCode;
    /**
     * The list fields have no initializer, so each getter returns null until its setter runs, and
     * callers must null-check before iterating.
     */
    private List<String> adLimitList;
    private String adGroup;
    private List<String> sourceIdList;
    /**
     * The three ban fields start at 0 but are boxed Integers. setBanMaWd(null) and the similar
     * setters accept null, and a later unboxing such as int x = getBanMaWd() would then throw
     * NullPointerException.
     */
    private Integer banMaWd = 0;
    private Integer banCmWd = 0;
    private List<String> errorCodeList;
    private List<String> cidList;
    private List<String> subCidList;
    private List<String> riskAppList;
    private Integer banLogin = 0;
    private List<String> riskDeviceList;
    private List<String> dnsDomainList;
    private List<String> sslList;
    private List<String> noInstallList;


    public String getAdGroup() {
        return adGroup;
    }

    public List<String> getAdLimitList() {
        return adLimitList;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public Integer getBanCmWd() {
        return banCmWd;
    }

    public Integer getBanLogin() {
        return banLogin;
    }

    public Integer getBanMaWd() {
        return banMaWd;
    }

    public List<String> getCidList() {
        return cidList;
    }

    public List<String> getDnsDomainList() {
        return dnsDomainList;
    }

    public List<String> getErrorCodeList() {
        return errorCodeList;
    }


    public List<String> getNoInstallList() {
        return noInstallList;
    }

    public List<String> getRiskAppList() {
        return riskAppList;
    }

    public List<String> getRiskDeviceList() {
        return riskDeviceList;
    }

    public int getRiskId() {
        return riskId;
    }

    public List<String> getSourceIdList() {
        return sourceIdList;
    }

    public List<String> getSslList() {
        return sslList;
    }

    public List<String> getSubCidList() {
        return subCidList;
    }


    public void setAdGroup(String adGroup) {
        this.adGroup = adGroup;
    }

    /**
     * Stores the caller's list reference itself, with no copy, so later changes to that list show
     * up through getAdLimitList. Every list setter here works the same way.
     */
    public void setAdLimitList(List<String> adLimitList) {
        this.adLimitList = adLimitList;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setBanCmWd(Integer banCmWd) {
        this.banCmWd = banCmWd;
    }

    public void setBanLogin(Integer banLogin) {
        this.banLogin = banLogin;
    }

    public void setBanMaWd(Integer banMaWd) {
        this.banMaWd = banMaWd;
    }

    public void setCidList(List<String> cidList) {
        this.cidList = cidList;
    }

    public void setDnsDomainList(List<String> dnsDomainList) {
        this.dnsDomainList = dnsDomainList;
    }

    public void setErrorCodeList(List<String> errorCodeList) {
        this.errorCodeList = errorCodeList;
    }


    public void setNoInstallList(List<String> noInstallList) {
        this.noInstallList = noInstallList;
    }


    public void setRiskAppList(List<String> riskAppList) {
        this.riskAppList = riskAppList;
    }

    public void setRiskDeviceList(List<String> riskDeviceList) {
        this.riskDeviceList = riskDeviceList;
    }

    public void setRiskId(int riskId) {
        this.riskId = riskId;
    }


    public void setSourceIdList(List<String> sourceIdList) {
        this.sourceIdList = sourceIdList;
    }

    public void setSslList(List<String> sslList) {
        this.sslList = sslList;
    }

    public void setSubCidList(List<String> subCidList) {
        this.subCidList = subCidList;
    }
}
