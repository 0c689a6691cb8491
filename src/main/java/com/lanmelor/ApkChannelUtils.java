/*
 * Reads channel data stored in the app's own installed APK. Every lookup first resolves the APK
 * path through getApkSourceDir, then hands that file to ChannelConfigReader, which gives either
 * the whole key/value map or a CacheEntry whose name is the channel. An unknown or empty path
 * makes each lookup return null, or the caller's default, instead of throwing.
 */
package com.lanmelor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;

/**
 * 从已安装 APK 文件中读取渠道信息。
 */
public final class ApkChannelUtils {
    /** 从渠道 Map 中按 key 取值，读取失败时返回 null */
    public static String getChannelValue(final Context context, final String key) {
        final Map<String, String> map = getChannelMap(context);
        // A null map and an absent key both give null, so callers cannot tell a missing key from
        // an unreadable APK.
        return map == null ? null : map.get(key);
    }

    /** 读取 APK 中的渠道信息，找不到 APK 路径时返回 null */
    public static CacheEntry getApkArchive(final Context context) {
        final String srcDir = getApkSourceDir(context);
        return TextUtils.isEmpty(srcDir) ? null : ChannelConfigReader.readChannelConfig(new File(srcDir));
    }

    /**
     * Any Throwable, such as a NullPointerException from a null context, becomes null, so callers
     * only need the empty-path check.
     */
    public static String getApkSourceDir(final Context context) {
        try {
            final ApplicationInfo ai = context.getApplicationInfo();
            return ai == null ? null : ai.sourceDir;
        } catch (final Throwable e) {
            return null;
        }
    }

    /** 读取 APK 中的全部渠道键值对 */
    public static Map<String, String> getChannelMap(final Context context) {
        final String srcDir = getApkSourceDir(context);
        return TextUtils.isEmpty(srcDir) ? null : ChannelConfigReader.parseConfigMap(new File(srcDir));
    }

    /** 获取渠道名，读取失败时返回缺省值 */
    public static String getChannelOrDefault(final Context context, final String defVal) {
        final CacheEntry cacheEntry = getApkArchive(context);
        return cacheEntry == null ? defVal : cacheEntry.getName();
    }

    /** 获取渠道名，读取失败时返回 null */
    public static String getChannel(final Context context) {
        return getChannelOrDefault(context, null);
    }
}
