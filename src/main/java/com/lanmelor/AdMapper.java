package com.lanmelor;

/** Written from its callers. */

public class AdMapper {
    public java.util.List<com.lanmelor.AppUpdateInfo> materials;
    public static String extraValue;
    public static java.util.List<com.lanmelor.AppUpdateInfo> adList;
}
