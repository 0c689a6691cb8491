package com.hz.wzsdk.core.entity;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class RecommendNodesBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One recommended app: who it is, its version and the tags shown on its card. */
    public static class ListBean {
        private int appId;
        private String appName;
        private String appIcon;
        private String appBrief;
        private String packageName;
        private int appVersionCode;
        private String appVersionName;
        private String taskShowType;
        private String cultivationType;

        public int getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public String getAppBrief() {
            return appBrief;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getAppVersionCode() {
            return appVersionCode;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        public String getTaskShowType() {
            return taskShowType;
        }

        public String getCultivationType() {
            return cultivationType;
        }
    }
}
