/*
 * Holds the details of one installed app as a plain mutable record: its id, package and app name,
 * install and update times, version, storage sizes, a sha1 string, an openBarrierFree value and
 * where the install came from. Callers fill it through the setters after construction and read it
 * back through the getters. Nothing here validates or derives any value. toString joins every
 * field, in declaration order, into one line of text.
 */
package com.lanlara.risk.sdk.entity;

import com.lanmelor.ByteStringUtil;
import com.lanmelor.StringDecoder;

public class AppInfo {

    private long id;
    private String packageName;
    private String appName;
    private long installTime;
    private long updateTime;
    private String versionName;
    private int versionCode;
    /**
     * The four byte counts are stored independently: setting appBytes, cacheBytes or dataBytes
     * does not update totalBytes, so a caller that wants a total must set it too.
     */
    private long appBytes;
    private long cacheBytes;
    private long dataBytes;
    private long totalBytes;
    private String sha1;
    private int openBarrierFree;
    private String installSourcePkg;
    private String installSourceName;
    private String installSourcePath;

    /**
     * Sets the sizes to 0 and the sha1 and install-source strings to empty, so those fields are
     * not null unless a setter later passes null. packageName, appName and versionName get no
     * default and stay null until set. id, the two times, versionCode and openBarrierFree keep
     * Java's default of 0.
     */
    public AppInfo() {
        this.appBytes = 0;
        this.cacheBytes = 0;
        this.dataBytes = 0;
        this.totalBytes = 0;
        this.sha1 = "";
        this.installSourcePkg = "";
        this.installSourceName = "";
        this.installSourcePath = "";
    }

    @Override
    public String toString() {
        // Builds the text in one concatenation. Each label comes from codec.combineToString on two
        // byte arrays and is followed by a field value. String fields are followed by a single
        // quote, and the result closes with '}'. A null string field appears as the text null
        // through Java concatenation, so a null field does not itself throw here.
        byte[] bs = {};
        // field labels are decoded from obfuscated byte arrays at runtime
        StringDecoder codec = ByteStringUtil.codec;
        return codec.combineToString(bs, new byte[]{}) +
                id +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                packageName + '\'' +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                appName + '\'' +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                installTime +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                updateTime +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                versionName + '\'' +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                versionCode +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                appBytes +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                cacheBytes +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                dataBytes +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                totalBytes +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                sha1 + '\'' +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                openBarrierFree +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                installSourcePkg + '\'' +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                installSourceName + '\'' +
                codec.combineToString(new byte[]{}, new byte[]{}) +
                installSourcePath + '\'' +
                '}';
    }

    public long getAppBytes() {
        return appBytes;
    }

    public String getAppName() {
        return appName;
    }

    public long getCacheBytes() {
        return cacheBytes;
    }

    public long getDataBytes() {
        return dataBytes;
    }

    public long getId() {
        return id;
    }

    public String getInstallSourceName() {
        return installSourceName;
    }

    public String getInstallSourcePath() {
        return installSourcePath;
    }

    public String getInstallSourcePkg() {
        return installSourcePkg;
    }

    public long getInstallTime() {
        return installTime;
    }

    public int getOpenBarrierFree() {
        return openBarrierFree;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSha1() {
        return sha1;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Setters store values exactly as given, with no range or null check, so a negative size or a
     * null string passes through unchanged.
     */
    public void setAppBytes(long appBytes) {
        this.appBytes = appBytes;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCacheBytes(long cacheBytes) {
        this.cacheBytes = cacheBytes;
    }

    public void setDataBytes(long dataBytes) {
        this.dataBytes = dataBytes;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInstallSourceName(String installSourceName) {
        this.installSourceName = installSourceName;
    }

    public void setInstallSourcePath(String installSourcePath) {
        this.installSourcePath = installSourcePath;
    }

    public void setInstallSourcePkg(String installSourcePkg) {
        this.installSourcePkg = installSourcePkg;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setOpenBarrierFree(int openBarrierFree) {
        this.openBarrierFree = openBarrierFree;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
