/*
 * Wraps one MMKV key-value store per store ID and caches each wrapper in a static map. Strings are
 * encrypted on both key and value through CryptoUtil with a fixed key string. All other types are
 * stored under plain keys. getString reads the encrypted entry first and falls back to the plain
 * key, so older unencrypted strings stay readable. Every put, clear and remove goes through
 * mmkv.edit(), and MMKV writes each change without an apply or commit.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MmkvStore {
    /**
     * Cached wrappers, keyed only by store ID and not by mode. Whichever getInstance call comes
     * first for an ID fixes that store's mode for the life of the process.
     */
    public static Map<String, MmkvStore> instances = Collections.synchronizedMap(new HashMap<>());
    public MMKV mmkv;

    /**
     * Only mode 2 is passed on to MMKV. Any other value opens the store with MMKV's default mode.
     */
    public MmkvStore(String mmkvId, int mmkvProcessMode) {
        if (mmkvProcessMode == 2) {
            this.mmkv = MMKV.mmkvWithID(mmkvId, mmkvProcessMode);
        } else {
            this.mmkv = MMKV.mmkvWithID(mmkvId);
        }
    }

    private Context getContext() {
        return SdkInitializer3.getContext();
    }

    /**
     * Treats null, "" and all-whitespace strings such as "  " as blank.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static MmkvStore getDefaultInstance() {
        return getInstance("", 0);
    }

    public static MmkvStore getInstance(String namenameSpace) {
        return getInstance(namenameSpace, 0);
    }

    /**
     * Double-checked creation: the first lookup runs without the class lock, and the second runs
     * under it so that two threads cannot each create a wrapper for the same ID. A blank name
     * falls back to the fixed ID umeng_wz_stat.
     */
    public static MmkvStore getInstance(String str, int i) {
        if (isBlank(str)) {
            str = "umeng_wz_stat";
        }
        MmkvStore myMmkv = instances.get(str);
        if (myMmkv != null) {
            return myMmkv;
        }
        synchronized (MmkvStore.class) {
            myMmkv = instances.get(str);
            if (myMmkv == null) {
                myMmkv = new MmkvStore(str, i);
                instances.put(str, myMmkv);
            }
        }
        return myMmkv;
    }

    /**
     * The default is used only on the fallback path. If the encrypted entry is empty, the
     * plain-key entry is returned, or defaultvalue when that is also missing.
     */
    public String getDecryptedString(String key, String defaultvalue) {
        String encryptedKey = CryptoUtil.encrypt(key, "ENCRYPTION_KEY_PLACEHOLDER");
        String value = mmkv.getString(encryptedKey, "");
        if (!TextUtils.isEmpty(value)) {
            return CryptoUtil.decrypt(value, "ENCRYPTION_KEY_PLACEHOLDER");
        } else {
            return mmkv.getString(key, defaultvalue);
        }
    }

    /**
     * An empty or null value is stored unencrypted under the encrypted key. For example, after
     * putString("a", ""), getString("a") sees an empty string, falls back to the plain key "a",
     * and returns that entry or "".
     */
    public void putEncryptedString(String key, String value, boolean isUseAsync) {
        String encryptedKey = CryptoUtil.encrypt(key, "ENCRYPTION_KEY_PLACEHOLDER");
        if (!TextUtils.isEmpty(value)) {
            value = CryptoUtil.encrypt(value, "ENCRYPTION_KEY_PLACEHOLDER");
        }
        mmkv.edit().putString(encryptedKey, value);
    }

    public String getString(String key) {
        return getDecryptedString(key, "");
    }

    public void putString(String key, String value) {
        putEncryptedString(key, value, false);
    }

    /**
     * Returns the raw entries, so strings written by putString appear under their encrypted keys
     * with encrypted values.
     */
    public Map<String, ?> getAll() {
        return mmkv.getAll();
    }

    /**
     * The numeric getters default to -1 (-1.0f for float), and getBoolean defaults to false. A
     * stored -1 therefore cannot be told apart from a missing key.
     */
    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return mmkv.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        putInt(key, value, false);
    }

    public void putInt(String key, int value, boolean isUseAsync) {
        mmkv.edit().putInt(key, value);
    }

    public long getLong(String key) {
        return getLong(key, -1);
    }

    public long getLong(String str, long j) {
        return this.mmkv.getLong(str, j);
    }

    public void putLong(String str, long j) {
        putLong(str, j, false);
    }

    public void putLong(String key, long value, boolean isUseAsync) {
        mmkv.edit().putLong(key, value);
    }

    public float getFloat(String str) {
        return getFloat(str, -1.0f);
    }

    public float getFloat(String str, float f) {
        return this.mmkv.getFloat(str, f);
    }

    public void putFloat2(String str, float f) {
        putFloat(str, f, false);
    }

    public void putFloat(String key, float value, boolean isUseAsync) {
        mmkv.edit().putFloat(key, value);
    }

    public boolean getBoolean(String str) {
        return getBoolean(str, false);
    }

    public boolean getBoolean(String str, boolean z) {
        return this.mmkv.getBoolean(str, z);
    }

    public void putBoolean2(String str, boolean z) {
        putBoolean(str, z, false);
    }

    public void putBoolean(String key, boolean value, boolean isUseAsync) {
        mmkv.edit().putBoolean(key, value);
    }

    public Set<String> getStringSet(String str) {
        return getStringSet(str, Collections.emptySet());
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return mmkv.getStringSet(key, defaultValue);
    }

    public void putStringSet(String str, Set<String> set) {
        putStringSet(str, set, false);
    }

    public void putStringSet(String key, Set<String> value, boolean isUseAsync) {
        mmkv.edit().putStringSet(key, value);
    }

    /**
     * Checks the plain key only, so a string saved with putString is not found here under its
     * plain name.
     */
    public boolean contains(String str) {
        return this.mmkv.contains(str);
    }

    public void clear2() {
        clear2(false);
    }

    /**
     * Removes every entry in this MMKV store, including both encrypted and plain keys.
     */
    public void clear2(boolean isUseAsync) {
        mmkv.edit().clear();
    }

    public void remove2(String key) {
        remove2(key, false);
    }

    public void remove2(String key, boolean isUseAsync) {
        // putString stores under the encrypted key, so that entry goes too.
        mmkv.edit().remove(CryptoUtil.encrypt(key, "ENCRYPTION_KEY_PLACEHOLDER"));
        mmkv.edit().remove(key);
    }
}
