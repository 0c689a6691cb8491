package com.lanmelor;

/** Outcome of {@link UpdateManager#check()}: up to date, or where the update comes from and lies. */
public class UpdateResult {
    public boolean upToDate;
    public String downloadUrl;
    public String apkPath;
}
