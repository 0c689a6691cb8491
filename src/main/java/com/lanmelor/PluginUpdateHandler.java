/*
 * Handles "plugin" requests. It parses the request params as JSON and passes the package name,
 * version code, URL, MD5 and Wi-Fi-only flag to the UpdateManager. It then runs the check and
 * answers either up to date or with the download URL and APK path from the result.
 */
package com.lanmelor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件更新处理器
 * 处理插件更新相关的请求
 */
public class PluginUpdateHandler extends JsonRequestHandler {

    public UpdateManager updateManager;

    @Override
    public boolean handle(CloudMessage request) throws JSONException {
        JSONObject data = new JSONObject(request.mParams);

        // The params are parsed before this check, so malformed JSON throws JSONException even
        // when no manager is set; with no manager the request is reported as not handled.
        if (updateManager == null) {
            return false;
        }

        // 提取插件信息
        String pluginName = data.optString("packageName");
        // The opt getters do not throw on missing keys: absent strings become empty, versionCode
        // becomes 0 and wifiOnly becomes false.
        int version = data.optInt("versionCode");
        String downloadUrl = data.optString("url");
        String checksum = data.optString("md5");
        boolean wifiOnly = data.optBoolean("wifiOnly", false);

        updateManager.configure(pluginName, version, downloadUrl, checksum, wifiOnly);

        // 检查更新
        UpdateResult result = updateManager.check();

        if (result.upToDate) {
            respondUpToDate(request);
        } else {
            respondUpdate(result.downloadUrl, result.apkPath, request);
        }

        return true;
    }

    @Override
    public String getType() {
        return "plugin";
    }
}
