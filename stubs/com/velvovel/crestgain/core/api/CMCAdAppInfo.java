package com.velvovel.crestgain.core.api;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public abstract class CMCAdAppInfo {
    public abstract String getAppName();

    public abstract String getAppPackageName();

    public abstract String getAppPermissonUrl();

    public abstract String getAppPrivacyUrl();

    public abstract long getAppSize();

    public abstract String getAppVersion();

    public abstract String getDownloadCount();

    public abstract String getFunctionUrl();

    public abstract String getPublisher();

    @Override
    public String toString() {
        return "{appName=" + getAppName() + ", packageName=" + getAppPackageName() + ", version=" + getAppVersion()
                + ", publisher=" + getPublisher() + ", privacyUrl=" + getAppPrivacyUrl() + ", permissionUrl="
                + getAppPermissonUrl() + "}";
    }
}
