package com.hz.wzsdk.core.entity.upgrade;

import com.hz.wzsdk.core.entity.dialog.AppRecDetailVO;
import com.hz.wzsdk.core.entity.dialog.InterceptBean;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class VersionBean {
    private int versionId;
    private int versionCode;
    private InterceptBean diversionConfig;
    private AppRecDetailVO recDetailVO;
    private int isUpdate;
    private String versionName;
    private int isActive;
    private String packageName;
    private String desc;
    private int isForceUpdate;
    private String appDownUrl;

    public int getVersionId() {
        return versionId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public InterceptBean getDiversionConfig() {
        return diversionConfig;
    }

    public AppRecDetailVO getRecDetailVO() {
        return recDetailVO;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDesc() {
        return desc;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getAppDownUrl() {
        return appDownUrl;
    }
}
