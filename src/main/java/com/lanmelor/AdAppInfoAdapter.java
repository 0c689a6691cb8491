/*
 * Wraps an AMAppInfo as a CMCAdAppInfo by copying its app metadata into final fields at
 * construction, so each getter returns that snapshot and never reads the source object again.
 * Several names differ between the two sides: the privacy URL comes from getPrivacyAgreement, the
 * publisher from getAuthorName, the size from getPacakgesSize and the function URL from
 * getDescriptionUrl.
 */
package com.lanmelor;

import com.aggmoread.sdk.client.AMAppInfo;
import com.velvovel.crestgain.core.api.CMCAdAppInfo;

public class AdAppInfoAdapter extends CMCAdAppInfo {

    public final String appName;

    public final String appPackageName;

    public final long appSize;

    public final String appVersion;

    public final String functionUrl;

    public final String permissionsUrl;

    public final String privacyUrl;

    public final String publisher;

    /**
     * The app argument is read eight times here and kept nowhere, so a null app fails on the first
     * call.
     */
    public AdAppInfoAdapter(AMAppInfo app) {
        this.privacyUrl = app.getPrivacyAgreement();
        this.permissionsUrl = app.getPermissionsUrl();
        this.appName = app.getAppName();
        this.publisher = app.getAuthorName();
        this.appVersion = app.getVersionName();
        this.appSize = app.getPacakgesSize();
        this.functionUrl = app.getDescriptionUrl();
        this.appPackageName = app.getPackageName();
    }

    @Override
    public String getAppName() {
        return this.appName;
    }

    @Override
    public String getAppPackageName() {
        return this.appPackageName;
    }

    @Override
    public String getAppPermissonUrl() {
        return this.permissionsUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        return this.privacyUrl;
    }

    @Override
    public long getAppSize() {
        return this.appSize;
    }

    @Override
    public String getAppVersion() {
        return this.appVersion;
    }

    /**
     * Unlike the other getters, this returns a constant and uses nothing copied from AMAppInfo.
     */
    @Override
    public String getDownloadCount() {
        return "";
    }

    @Override
    public String getFunctionUrl() {
        return this.functionUrl;
    }

    @Override
    public String getPublisher() {
        return this.publisher;
    }
}
