package com.lanlara.risk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanmelor.ByteStringUtil;
import com.lanmelor.PayloadEncoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RiskSPUtils {

    public static final String SAVE_PACKAGES =
            ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
    public static final String APP_DATA =
            ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
    public static final String DEVICE_UID =
            ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
    public static final String DEVICE_ID = 
            ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
    public static final String MEMBERID = 
            ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
    public static final String PLACEMENTID = 
            ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
    public static final String PLACEMENTID_SHOW = 
            ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
    public static final String ISUNLOCK = 
            ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});

    private static Map<String, RiskSPUtils> SP_UTILS_MAP = new HashMap<>();

    private SharedPreferences sp;

    private RiskSPUtils(final String spName) {
        sp = getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    private RiskSPUtils(final String spName, final int mode) {
        sp = getContext().getSharedPreferences(spName, mode);
    }


    ///////////////////////////////////////////////////////////////////////////
    // about SP
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Return the single {@link RiskSPUtils} instance.
     *
     * @return the single {@link RiskSPUtils} instance
     */
    public static RiskSPUtils getInstance() {
        return getInstance("", Context.MODE_PRIVATE);
    }

    /**
     * Return the single {@link RiskSPUtils} instance.
     *
     * @param spName The name of sp.
     * @return the single {@link RiskSPUtils} instance
     */
    public static RiskSPUtils getInstance(final String spName) {
        return getInstance(spName, Context.MODE_PRIVATE);
    }

    /**
     * Return the single {@link RiskSPUtils} instance.
     *
     * @param spName The name of sp.
     * @param mode   Operating mode.
     * @return the single {@link RiskSPUtils} instance
     */
    public static RiskSPUtils getInstance(String spName, final int mode) {
        if (isSpace(spName)) {
            spName = ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
        }
        RiskSPUtils spUtils = SP_UTILS_MAP.get(spName);
        if (spUtils == null) {
            synchronized (RiskSPUtils.class) {
                spUtils = SP_UTILS_MAP.get(spName);
                if (spUtils == null) {
                    spUtils = new RiskSPUtils(spName, mode);
                    SP_UTILS_MAP.put(spName, spUtils);
                }
            }
        }
        return spUtils;
    }

    /**
     * Put the encoded string value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void put(final String key, final String value) {
        put(key, value, false);
    }

    /**
     * Put the encoded string value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to commit, false otherwise.
     */
    public void put(final String key, String value, final boolean commit) {
        value = value == null ? "" : value;
        if (!TextUtils.isEmpty(value)) {
            ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
            value = PayloadEncoder.encode(value);
        }
        if (commit) {
            sp.edit().putString(key, value).commit();
        } else {
            sp.edit().putString(key, value).apply();
        }
    }

    /**
     * Return the decoded string value in sp.
     *
     * @param key The key of sp.
     * @return the decoded string value, or an empty string if the stored value is empty
     */
    public String getString(final String key) {
        return getString(key, "");
    }

    /**
     * Return the decoded string value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the decoded string value, {@code defaultValue} if the sp doesn't exist, or an empty
     * string if the value is empty
     */
    public String getString(final String key, final String defaultValue) {
        String value = sp.getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return PayloadEncoder.decode(value, ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Put the int value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void put(final String key, final int value) {
        put(key, value, false);
    }

    /**
     * Put the int value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to commit, false otherwise.
     */
    public void put(final String key, final int value, final boolean commit) {
        if (commit) {
            sp.edit().putInt(key, value).commit();
        } else {
            sp.edit().putInt(key, value).apply();
        }
    }

    /**
     * Return the int value in sp.
     *
     * @param key The key of sp.
     * @return the int value if sp exists or {@code -1} otherwise
     */
    public int getInt(final String key) {
        return getInt(key, -1);
    }

    /**
     * Return the int value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the int value if sp exists or {@code defaultValue} otherwise
     */
    public int getInt(final String key, final int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    /**
     * Put the long value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void put(final String key, final long value) {
        put(key, value, false);
    }

    /**
     * Put the long value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to commit, false otherwise.
     */
    public void put(final String key, final long value, final boolean commit) {
        if (commit) {
            sp.edit().putLong(key, value).commit();
        } else {
            sp.edit().putLong(key, value).apply();
        }
    }

    /**
     * Return the long value in sp.
     *
     * @param key The key of sp.
     * @return the long value if sp exists or {@code -1} otherwise
     */
    public long getLong(final String key) {
        return getLong(key, -1L);
    }

    /**
     * Return the long value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the long value if sp exists or {@code defaultValue} otherwise
     */
    public long getLong(final String key, final long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    /**
     * Put the float value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void put(final String key, final float value) {
        put(key, value, false);
    }

    /**
     * Put the float value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to commit, false otherwise.
     */
    public void put(final String key, final float value, final boolean commit) {
        if (commit) {
            sp.edit().putFloat(key, value).commit();
        } else {
            sp.edit().putFloat(key, value).apply();
        }
    }

    /**
     * Return the float value in sp.
     *
     * @param key The key of sp.
     * @return the float value if sp exists or {@code -1} otherwise
     */
    public float getFloat(final String key) {
        return getFloat(key, -1f);
    }

    /**
     * Return the float value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the float value if sp exists or {@code defaultValue} otherwise
     */
    public float getFloat(final String key, final float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    /**
     * Put the boolean value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void put(final String key, final boolean value) {
        put(key, value, false);
    }

    /**
     * Put the boolean value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to commit, false otherwise.
     */
    public void put(final String key, final boolean value, final boolean commit) {
        if (commit) {
            sp.edit().putBoolean(key, value).commit();
        } else {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * Return the boolean value in sp.
     *
     * @param key The key of sp.
     * @return the boolean value if sp exists or {@code false} otherwise
     */
    public boolean getBoolean(final String key) {
        return getBoolean(key, false);
    }

    /**
     * Return the boolean value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the boolean value if sp exists or {@code defaultValue} otherwise
     */
    public boolean getBoolean(final String key, final boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * Put the set of string value in sp.
     *
     * @param key    The key of sp.
     * @param values The set of value of sp.
     */
    public void put(final String key, final Set<String> values) {
        put(key, values, false);
    }

    /**
     * Put the set of string value in sp.
     *
     * @param key    The key of sp.
     * @param values The set of value of sp.
     * @param commit True to commit, false otherwise.
     */
    public void put(final String key,
                    final Set<String> values,
                    final boolean commit) {
        if (commit) {
            sp.edit().putStringSet(key, values).commit();
        } else {
            sp.edit().putStringSet(key, values).apply();
        }
    }


    /**
     * Return the set of string value in sp.
     *
     * @param key The key of sp.
     * @return the set of string value if sp exists or an empty set otherwise
     */
    public Set<String> getStringSet(final String key) {
        return getStringSet(key, Collections.<String>emptySet());
    }

    /**
     * Return the set of string value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the set of string value if sp exists or {@code defaultValue} otherwise
     */
    public Set<String> getStringSet(final String key, final Set<String> defaultValue) {
        return sp.getStringSet(key, defaultValue);
    }

    /**
     * Return all values in sp.
     *
     * @return all values in sp
     */
    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    /**
     * Return whether the sp contains the preference.
     *
     * @param key The key of sp.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public boolean contains(final String key) {
        return sp.contains(key);
    }

    /**
     * Remove the preference in sp.
     *
     * @param key The key of sp.
     */
    public void remove(final String key) {
        remove(key, false);
    }

    /**
     * Remove the preference in sp.
     *
     * @param key    The key of sp.
     * @param commit True to commit, false otherwise.
     */
    public void remove(final String key, final boolean commit) {
        if (commit) {
            sp.edit().remove(key).commit();
        } else {
            sp.edit().remove(key).apply();
        }
    }

    /**
     * Remove all preferences in sp.
     */
    public void clear() {
        clear(false);
    }

    /**
     * Remove all preferences in sp.
     *
     * @param commit True to commit, false otherwise.
     */
    public void clear(final boolean commit) {
        if (commit) {
            sp.edit().clear().commit();
        } else {
            sp.edit().clear().apply();
        }
    }

    private Context getContext() {
        return RiskSDKUtils.mContext.get();
    }

    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
