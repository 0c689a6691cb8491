/*
 * Builds a device record from an id and a value, either directly or from JSON text that decrypt
 * recovers from an encoded string. A value of 14 or more characters is not kept; only its length
 * is. A shorter value becomes the status, with "0" standing in for an empty one. parseEncrypted
 * chains decrypt into fromJson, and that path returns null on empty, undecryptable or malformed
 * input.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRecord {

    public String id;
    public String status;
    /**
     * Stays 2 for records from createRecord; fromJson replaces it with the JSON integer.
     */
    public int mode = 2;
    public int valueLength = 0;

    public static DeviceRecord createRecord(String str, String str2) {
        if (!TextUtils.isEmpty(str)) {
            DeviceRecord deviceRecord = new DeviceRecord();
            deviceRecord.id = str;
            deviceRecord.valueLength = TextUtils.isEmpty(str2) ? 0 : str2.length();
            // For "abc" (length 3) the status becomes "abc". For a 20-character value the status
            // stays null, because createRecord, unlike fromJson, never calls updateStatus.
            if (!isLongEnough(deviceRecord.valueLength)) {
                deviceRecord.status = TextUtils.isEmpty(str2) ? "0" : str2;
            }
            return deviceRecord;
        }
        return null;
    }

    public static String decode(String str) {
        return new String(ByteDecoder.decodeBytes(str.getBytes()));
    }

    public static DeviceRecord parseEncrypted(String str) {
        return fromJson(decrypt(str));
    }

    public static DeviceRecord fromJson(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            Iterator<String> keys = jSONObject.keys();
            String str2 = "0";
            String value = str2;
            // Keeps the value of the last key other than the two fixed ones
            while (keys.hasNext()) {
                String str3 = keys.next();
                if (!decode("ZGV2aWNlaWQ=").equals(str3) && !decode("dmVy").equals(str3)) {
                    value = jSONObject.optString(str3, "0");
                }
            }
            // getString and getInt throw when either fixed key is missing, so such input reaches
            // the catch and yields null.
            String string = jSONObject.getString(decode("ZGV2aWNlaWQ="));
            int i = jSONObject.getInt(decode("dmVy"));
            int length = TextUtils.isEmpty(value) ? 0 : value.length();
            if (!TextUtils.isEmpty(string)) {
                DeviceRecord b = new DeviceRecord();
                b.id = string;
                b.mode = i;
                b.valueLength = length;
                if (!isLongEnough(length)) {
                    b.status = !TextUtils.isEmpty(value) ? value : str2;
                }
                // For a value of length 14 or more this sets the status to "O".
                b.updateStatus();
                return b;
            }
            return null;
        } catch (JSONException e) {
            FileUtils4.logError(e);
            return null;
        }
    }

    public static String decrypt(String str) {
        String str2 = "";
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            byte[] key = CipherKeys.getKey();
            return new String(AesCipher.process(key, key, ByteDecoder.decodeBytes(str.getBytes())));
        } catch (Exception e) {
            FileUtils4.logError(e);
            // Failure returns an empty string, while empty input returns null; fromJson treats
            // both as empty and returns null.
            return str2;
        }
    }

    public static boolean isLongEnough(int i) {
        return i >= 14;
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public boolean isStatusEmpty() {
        return isEmpty(this.status);
    }

    public boolean hasFullLength() {
        return isLongEnough(this.valueLength);
    }

    /**
     * Returns true only when it assigns the status. A record with a short, non-empty status is
     * left unchanged.
     */
    public boolean updateStatus() {
        String str;
        if (hasFullLength()) {
            str = "O";
        } else if (isStatusEmpty()) {
            str = "0";
        } else {
            return false;
        }
        this.status = str;
        return true;
    }
}
