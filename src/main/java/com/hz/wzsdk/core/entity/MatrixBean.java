/*
 * Holds three lists of the same app-entry type, ListBean, as a plain data holder with paired
 * getters and setters and no logic of its own. Each list is stored and returned by reference, so a
 * caller that changes a list it got from a getter changes the bean, and a list that was never set
 * stays null rather than empty. ListBean adds per-app display and install fields on top of
 * whatever AdAdapterBean provides. Both classes implement Serializable, so the whole tree can go
 * through Java serialization as long as each List implementation placed in them is itself
 * serializable.
 */
package com.hz.wzsdk.core.entity;

import java.io.Serializable;
import java.util.List;

public class MatrixBean implements Serializable {
    /**
     * The three lists are independent: nothing here keeps them in step or checks entries across
     * them, and the setters accept the same ListBean instance in more than one list.
     */
    private List<ListBean> detailList;
    private List<ListBean> highList;
    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy, and null if setDetailList was never called, so
     * callers that iterate it need a null guard.
     */
    public List<ListBean> getDetailList() {
        return this.detailList;
    }

    public List<ListBean> getHighList() {
        return this.highList;
    }

    public List<ListBean> getList() {
        return this.list;
    }

    public void setDetailList(List<ListBean> detailList) {
        this.detailList = detailList;
    }

    public void setHighList(List<ListBean> highList) {
        this.highList = highList;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Being a static nested class, it holds no reference to an enclosing MatrixBean and can be
     * created or deserialized on its own. Fields declared in AdAdapterBean are written by Java
     * serialization only if that class is itself Serializable.
     */
    public static class ListBean extends AdAdapterBean implements Serializable {
        private String appBrief;
        private String appDownUrl;
        private String appIcon;
        /**
         * appId, appType and appVersionCode read as 0 when never set, so a real 0 cannot be told
         * apart from a missing value.
         */
        private int appId;
        private String appName;
        private int appType;
        private int appVersionCode;
        private String appVersionName;
        private String cultivationType;
        private String packageName;
        private String popupSubtitle;
        private String popupTitle;
        private String providersLimitSubtitle;
        /**
         * setTags keeps the caller's list by reference and accepts null.
         */
        private List<String> tags;
        private String taskShowType;

        public String getAppBrief() {
            return this.appBrief;
        }

        public String getAppDownUrl() {
            return this.appDownUrl;
        }

        public String getAppIcon() {
            return this.appIcon;
        }

        public int getAppId() {
            return this.appId;
        }

        public String getAppName() {
            return this.appName;
        }

        public int getAppType() {
            return this.appType;
        }

        public int getAppVersionCode() {
            return this.appVersionCode;
        }

        public String getAppVersionName() {
            return this.appVersionName;
        }

        public String getCultivationType() {
            return this.cultivationType;
        }

        public String getPackageName() {
            return this.packageName;
        }

        public String getPopupSubtitle() {
            return this.popupSubtitle;
        }

        public String getPopupTitle() {
            return this.popupTitle;
        }

        public String getProvidersLimitSubtitle() {
            return this.providersLimitSubtitle;
        }

        public List<String> getTags() {
            return this.tags;
        }

        public String getTaskShowType() {
            return this.taskShowType;
        }

        public void setAppBrief(String appBrief) {
            this.appBrief = appBrief;
        }

        public void setAppDownUrl(String appDownUrl) {
            this.appDownUrl = appDownUrl;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public void setAppVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
        }

        public void setAppVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
        }

        public void setCultivationType(String cultivationType) {
            this.cultivationType = cultivationType;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPopupSubtitle(String popupSubtitle) {
            this.popupSubtitle = popupSubtitle;
        }

        public void setPopupTitle(String popupTitle) {
            this.popupTitle = popupTitle;
        }

        public void setProvidersLimitSubtitle(String providersLimitSubtitle) {
            this.providersLimitSubtitle = providersLimitSubtitle;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTaskShowType(String taskShowType) {
            this.taskShowType = taskShowType;
        }
    }
}
