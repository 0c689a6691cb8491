/*
 * Supplies a device identifier from the device info JSON held in DeviceInfoHolder. It returns the
 * "cuid" field when that is non-empty and otherwise an uppercase hexadecimal MD5 of the whole JSON
 * text.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.json.JSONObject;

public class DeviceIdProvider {

    // 回调参数未被使用
    public DeviceIdProvider(DeviceInfoCallback callBack) {
    }


    public String getDeviceId() {
        DeviceInfoManager deviceInfoManager = DeviceInfoHolder.deviceInfoManager;
        if (deviceInfoManager != null) {
            JSONObject jsonObject = deviceInfoManager.getDeviceInfo();
            if (jsonObject != null) {
                // optString yields an empty string when "cuid" is missing, so a missing key and an
                // empty value both fall through to hashing.
                String deviceId = jsonObject.optString("cuid");
                if (!TextUtils.isEmpty(deviceId)) {
                    return deviceId;
                }
                String info = jsonObject.toString();
                // getBytes uses the platform default charset, so the hash depends on that encoding
                // as well as on the JSON text.
                byte[] bytes = info.getBytes();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("MD5"); //获取MessageDigest操作对象
                    messageDigest.reset(); //重置
                    messageDigest.update(bytes); //update处理
                    byte[] results = messageDigest.digest(); //获取摘要结果
                    StringBuilder stringBuilder = new StringBuilder(); //字符串
                    //下面的循环把摘要转换为十六进制字符串
                    for (byte r : results) {
                        // Masking to 0..255 keeps negative bytes from sign-extending. For example,
                        // -1 becomes 255 and prints as FF rather than FFFFFFFF.
                        int value = r & 255;
                        String hex = Integer.toHexString(value).toUpperCase(Locale.getDefault()); //转换为16进制大写字符串
                        if (hex.length() == 1) {
                            //如果是1位的话补0
                            stringBuilder.append("0");
                        }
                        stringBuilder.append(hex).append("");
                    }
                    // The 16 digest bytes, at two hex digits each, always give 32 characters.
                    return stringBuilder.toString();
                } catch (NoSuchAlgorithmException e) {
                    // Every Java platform must provide MD5, so this branch is not expected to run.
                    throw new RuntimeException(e);
                }
            }
        }
        // Reached when there is no manager or it returns no info.
        return "";
    }

}
