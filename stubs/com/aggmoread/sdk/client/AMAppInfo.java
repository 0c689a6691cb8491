/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client;

public class AMAppInfo {
    public String getPrivacyAgreement() { return ""; }

    public String getPermissionsUrl() { return ""; }

    public String getAppName() { return ""; }

    public String getAuthorName() { return ""; }

    public String getVersionName() { return ""; }

    public long getPacakgesSize() { return 0; }

    public String getDescriptionUrl() { return ""; }

    public String getPackageName() { return ""; }
}
