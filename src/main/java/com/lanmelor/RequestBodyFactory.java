/*
 * Builds signed request parameter maps. User fields from the wx* preference entries, plus any
 * caller extras, are serialized to JSON, AES-encrypted into a data entry, and signed with an MD5
 * over the app, channel, device and token fields, the payload and a timestamp, all merged onto the
 * device parameters. The three builders differ in their serializer, their key choice and an extra
 * appId. Each one returns an empty map if any step throws. encryptData picks between the domain
 * pool URLs and the fixed AES key, and records that choice as skType.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.security.AesUtils;
import com.hz.lib.xutil.security.CipherUtils;
import com.hz.wzsdk.common.http.DomainPoolManager;
import com.hz.wzsdk.common.utils.WZParameterUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RequestBodyFactory {

  /**
   * Set only through setSkType; encryptData records its choice in WZParameterUtils, not in this
   * field.
   */
  public static int skType;

  /**
   * The fixed key used by the builders, and by encryptData when the domain pool URLs are not both
   * set.
   */
  public static final String aesKey = "YOUR_AES_KEY";
  public static final String haesKey = "YOUR_HAES_KEY";

  /**
   * 构建公共参数
   * 包含appid,timestamp,sign,device相关的参数
   */
  public static Map<String, Object> buildParams(Map<String, Object> value) {
    // This map stays empty until the final putAll, so any exception yields an empty map rather
    // than a partial one.
    Map<String, Object> common = new HashMap<String, Object>();
    try {
      // The device params become the outer request map, while the user params form the inner
      // payload that gets encrypted.
      Map<String, Object> deviceParams = DeviceParams.buildDeviceParams();

      Map<String, Object> params = DeviceParams.buildUserParams();
      // add common params
      params.put("platAppId", WZParameterUtils.getPlatAppId());
      params.put("hzToken", AppInfoUtils.getToken());
      params.put("nickname", SPUtils.getString("wxNickname", ""));
      // The checks run in order, so a value containing both "男" and "女" ends as 2; "男" alone gives
      // 1, and neither gives 0.
      int gender = 0;
      String genderStr = SPUtils.getString("wxGender", "");
      if (genderStr.contains("男")) {
        gender = 1;
      }
      if (genderStr.contains("女")) {
        gender = 2;
      }
      params.put("gender", gender);
      params.put("avatar", SPUtils.getString("wxIconurl", ""));
      params.put("openid", SPUtils.getString("wxOpenid", ""));
      params.put("unionid", SPUtils.getString("wxUnionid", ""));
      // Caller entries override the common ones on key clashes; for example, a caller hzToken
      // replaces the stored token, and that value is the one that enters the signature.
      if (value != null) {
        params.putAll(value);
      }
      String alldata = new JSONObject(params).toString();
      // This always uses the fixed key and adds no skType, unlike buildJsonParams.
      String data = AesUtils.encrypt(alldata, getAesKey());
      HzLogger.debug2("httplog", "<HTTP> data: " + alldata);
      HzLogger.debug2("httplog", "<HTTP> encryptData: " + data);

      // The encrypted payload overwrites any data key already present in the device params.
      deviceParams.put("data", data);
      long ts = System.currentTimeMillis();
      StringBuffer sb = new StringBuffer();
      // The signature input is appId, cid, deviceId and hzToken joined without separators, then
      // the plaintext JSON, then the milliseconds; a missing key appends the text null. Example:
      // 12, c, d, t, {} and 1000 give 12cdt{}1000.
      sb.append(params.get("appId")).append(params.get("cid")).append(deviceParams.get("deviceId"))
          .append(params.get("hzToken"));
      sb.append(alldata);
      sb.append(ts);
      String sign = CipherUtils.md5(sb.toString());
      // The same ts value is sent as timestamp, so the signed value and the sent value match.
      deviceParams.put("timestamp", ts);
      deviceParams.put("sign", sign);
      deviceParams.put("appKey", "YOUR_APP_KEY");
      common.putAll(deviceParams);
    } catch (Throwable e) {
      HzLogger.errorWithThrowable("httplog", "<HTTP> get http params fail", e);
    }
    return common;
  }

  /**
   * Returns the HAES-style params as JSON text, or an empty string if anything throws.
   */
  public static String buildParamsForWeb(String cidCode) {
    try {
      // Null, empty or "null" input gives a null map, which buildHaesParams accepts, so only the
      // common fields are sent.
      Map<String, Object> params = parseJsonToMap(cidCode);
      Map<String, Object> common = buildHaesParams(params);
      HashMap dataParams = new HashMap(common);
      JSONObject object = new JSONObject(dataParams);
      return object.toString();
    } catch (Throwable e) {
      HzLogger.errorThrowableDefault("<HTTP> get http params for web fail", e);
    }
    return "";
  }

  /**
   * 构建公共参数
   * 包含appid,timestamp,sign,device相关的参数
   */
  public static Map<String, Object> buildJsonParams(Map<String, Object> value) {
    Map<String, Object> common = new HashMap<String, Object>();
    try {
      Map<String, Object> deviceParams = DeviceParams.buildDeviceParams();

      Map<String, Object> params = DeviceParams.buildUserParams();
      // add common params
      params.put("platAppId", WZParameterUtils.getPlatAppId());
      params.put("hzToken", AppInfoUtils.getToken());
      params.put("nickname", SPUtils.getString("wxNickname", ""));
      int gender = 0;
      String genderStr = SPUtils.getString("wxGender", "");
      if (genderStr.contains("男")) {
        gender = 1;
      }
      if (genderStr.contains("女")) {
        gender = 2;
      }
      params.put("gender", gender);
      params.put("avatar", SPUtils.getString("wxIconurl", ""));
      params.put("openid", SPUtils.getString("wxOpenid", ""));
      params.put("unionid", SPUtils.getString("wxUnionid", ""));
      if (value != null) {
        params.putAll(value);
      }
      // Serialized with JsonParserConfig rather than org.json, and the signature is computed over
      // exactly this string.
      String alldata = JsonParserConfig.toJSONString(params);
      // Passing deviceParams lets encryptData add skType to the outgoing map alongside the
      // payload.
      String data = encryptData(alldata, deviceParams);
      HzLogger.debug2("httplog", "<HTTP> data: " + alldata);

      deviceParams.put("data", data);
      long ts = System.currentTimeMillis();
      StringBuffer sb = new StringBuffer();
      sb.append(params.get("appId")).append(params.get("cid")).append(deviceParams.get("deviceId"))
          .append(params.get("hzToken"));
      sb.append(alldata);
      sb.append(ts);
      String sign = CipherUtils.md5(sb.toString());
      deviceParams.put("timestamp", ts);
      deviceParams.put("sign", sign);
      deviceParams.put("appKey", "YOUR_APP_KEY");
      common.putAll(deviceParams);
    } catch (Throwable e) {
      HzLogger.errorWithThrowable("httplog", "<HTTP> get http params fail", e);
    }
    return common;
  }

  /**
   * 构建公共参数
   * 包含appid,timestamp,sign,device相关的参数
   */
  public static Map<String, Object> buildHaesParams(Map<String, Object> params) {
    Map<String, Object> common = new HashMap<String, Object>();
    try {
      Map<String, Object> deviceParams = DeviceParams.buildDeviceParams();

      Map<String, Object> privateParams = DeviceParams.buildUserParams();
      // add common params
      privateParams.put("platAppId", WZParameterUtils.getPlatAppId());
      privateParams.put("hzToken", AppInfoUtils.getToken());
      privateParams.put("nickname", SPUtils.getString("wxNickname", ""));
      int gender = 0;
      String genderStr = SPUtils.getString("wxGender", "");
      if (genderStr.contains("男")) {
        gender = 1;
      }
      if (genderStr.contains("女")) {
        gender = 2;
      }
      privateParams.put("gender", gender);
      privateParams.put("avatar", SPUtils.getString("wxIconurl", ""));
      privateParams.put("openid", SPUtils.getString("wxOpenid", ""));
      privateParams.put("unionid", SPUtils.getString("wxUnionid", ""));
      // Caller params override the common user fields, and that override carries into both the
      // payload and the signature.
      if (params != null) {
        privateParams.putAll(params);
      }
      String skey = getAesKey();
      String alldata = new JSONObject(privateParams).toString();
      String data = AesUtils.encrypt(alldata, skey);
      HzLogger.debug2("httplog", "<HTTP> data: " + alldata);
      HzLogger.debug2("httplog", "<HTTP> encryptData: " + data);

      deviceParams.put("data", data);
      long ts = System.currentTimeMillis();
      StringBuffer sb = new StringBuffer();
      sb.append(privateParams.get("appId")).append(privateParams.get("cid")).append(deviceParams.get("deviceId"))
          .append(privateParams.get("hzToken"));
      sb.append(alldata);
      sb.append(ts);
      String sign = CipherUtils.md5(sb.toString());
      deviceParams.put("timestamp", ts);
      deviceParams.put("sign", sign);
      deviceParams.put("appKey", "YOUR_APP_KEY");
      // Overwrites any device appId with the parsed SDK app ID; a non-numeric ID throws
      // NumberFormatException, which is caught below and leaves the result empty.
      deviceParams.put("appId", Integer.parseInt(SdkInitializer3.getAppId()));
      common.putAll(deviceParams);
    } catch (Throwable e) {
      HzLogger.errorWithThrowable("httplog", "<HTTP> get http params fail", e);
    }
    return common;
  }

  public static Map<String, Object> parseJsonToMap(String jsonStr) throws Throwable {
    Map<String, Object> map = new HashMap<String, Object>();
    // Returns null, not an empty map, for these inputs; text that is not valid JSON throws
    // instead.
    if (jsonStr == null || "".equals(jsonStr) || "null".equalsIgnoreCase(jsonStr)) {
      return null;
    }
    JSONObject json = new JSONObject(jsonStr);
    Iterator<String> keys = json.keys();
    while (keys.hasNext()) {
      String k = keys.next();
      // Values keep their org.json types, so nested objects stay JSONObject or JSONArray rather
      // than becoming maps.
      Object o = json.get(k);
      map.put(k, o);
    }
    return map;
  }

  public static Map<String, Object> buildCommonParams(Map<String, Object> value) {
    Map<String, Object> common = new HashMap<String, Object>();
    try {
      Map<String, Object> deviceParams = DeviceParams.buildDeviceParams();
      // No encryption or signing happens here; caller values go straight onto the device params
      // and override them.
      if (value != null) {
        deviceParams.putAll(value);
      }
      common.putAll(deviceParams);
    } catch (Throwable e) {
      HzLogger.errorThrowableDefault("<HTTP> get common params fail", e);
    }
    return common;
  }

  public static String encryptData(String data, Map<String, Object> commonParams) {
    String encryptData;
    // Both domain pool URLs must be non-empty to use the two-argument encrypt and skType 2.
    // Otherwise the fixed key and skType 1 are used; for example, a primary URL set with an empty
    // secondary gives the fixed key and 1.
    if (!TextUtils.isEmpty(DomainPoolManager.getInstance().getPrimaryUrl())
        && !TextUtils.isEmpty(DomainPoolManager.getInstance().getSecondaryUrl())) {
      encryptData = AesUtils.encrypt(data, DomainPoolManager.getInstance().getPrimaryUrl(),
          DomainPoolManager.getInstance().getSecondaryUrl());
      WZParameterUtils.setSkType(2);
      // commonParams is null when called from encryptBody, and then only WZParameterUtils records
      // the type.
      if (commonParams != null) {
        commonParams.put("skType", 2);
      }
    } else {
      encryptData = AesUtils.encrypt(data, getAesKey());
      WZParameterUtils.setSkType(1);
      if (commonParams != null) {
        commonParams.put("skType", 1);
      }
    }

    return encryptData;
  }

  public static String encryptBody(String jsonParams) {
    return encryptData(jsonParams, null);
  }

  public static void setSkType(int sk) {
    skType = sk;
  }

  public static int getSkType() {
    return skType;
  }

  public static Map<String, Object> getSignedParams() {
    return buildJsonParams(null);
  }

  public static String getDeviceKey() {
    return WZParameterUtils.getAppid() + AppInfoUtils.getDeviceInfo();
  }

  public static String getSecretKey() {
    return haesKey;
  }

  public static String getAesKey() {
    return aesKey;
  }


}
