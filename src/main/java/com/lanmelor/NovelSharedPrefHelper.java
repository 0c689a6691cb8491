/*
 * Static helpers that read and write settings in Android SharedPreferences. Each call fetches the
 * context from AppEnvironment, and writes go through apply(), which saves asynchronously. Counters
 * and timestamps for ad-auth tips and forced video are kept in the default preferences. The
 * auto-buy flag, cloud-sync flags, one-time flags and per-task JSON are kept in named private
 * files. The book-type map is stored as one Gson JSON string: putBookType and saveBookTypes load
 * it with loadStringMap, change it, and write the whole map back with saveStringMap.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class NovelSharedPrefHelper {

    /**
     * Serializes the map with Gson2 and stores the result under key. A null or empty map writes
     * nothing, so any value already stored under key stays as it was. Any exception, including a
     * serialization failure, is only logged.
     */
    public static <K, T> void saveStringMap(String key, Map<K, T> map) {
        try {
            if (map != null && !map.isEmpty() && map.size() >= 1) {
                Gson2 gson2 = new Gson2();
                String json = gson2.toJson(map);
                Context context = AppEnvironment.getContext();
                //sp xml
                SharedPreferences novelPrefs = PreferenceManager.getDefaultSharedPreferences(context);

                SharedPreferences.Editor editor = novelPrefs.edit();
                editor.putString(key, json);
                editor.apply();
            }
        } catch (Exception e) {
            LogUtil.error(e.getMessage());
        }
    }

    /**
     * Returns an empty HashMap when nothing is stored under key, the parsed map otherwise, and
     * null if reading or parsing throws, so callers must handle both the null case and the empty
     * case.
     */
    public static Map<String, String> loadStringMap(String key) {
        try {
            Context context = AppEnvironment.getContext();

            //sp xml
            SharedPreferences novelPrefs = PreferenceManager.getDefaultSharedPreferences(context);

            Map<String, String> map = new HashMap<>();
            String json = novelPrefs.getString(key, null);
            if (json == null) {
                return map;
            }
            Gson2 gson2 = new Gson2();
            // The anonymous TypeToken subclass keeps the full Map<String, String> type, so Gson
            // builds a map with string keys and string values.
            return gson2.fromJson(json, new com.google.gson.reflect.TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
            LogUtil.error(e.getMessage());
            return null;
        }
    }


    public static int getAdAuthTipsLastShowCount() {
        Context context = AppEnvironment.getContext();

        //sp xml
        SharedPreferences novelPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return novelPrefs.getInt("novel_buy_free_ad_auth_tips_last_show_count_in_1_week", 0);
    }

    public static void setAdAuthTipsLastShowCount(int adAuthTipsLastShowCount) {
        Context context = AppEnvironment.getContext();

        //sp xml
        SharedPreferences novelPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = novelPrefs.edit();
        editor.putInt("novel_buy_free_ad_auth_tips_last_show_count_in_1_week", adAuthTipsLastShowCount);
        editor.apply();

    }

    /**
     * Defaults to 0 when the key is absent; no method in this class writes this key.
     */
    public static long getAdAuthTipsFirstShowTime() {
        Context context = AppEnvironment.getContext();

        //sp xml
        SharedPreferences novelPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return novelPrefs.getLong("novel_buy_free_ad_auth_tips_first_show_time_in_1_week", 0);
    }

    public static int getAdAuthTipsCountTick() {
        Context context = AppEnvironment.getContext();

        //sp xml
        SharedPreferences novelPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return novelPrefs.getInt("novel_buy_free_ad_auth_tips_count_tick", 0);
    }

    public static void setAdAuthTipsCountTick(int adAuthTipsCountTick) {
        Context context = AppEnvironment.getContext();

        //sp xml
        SharedPreferences novelPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = novelPrefs.edit();
        editor.putInt("novel_buy_free_ad_auth_tips_count_tick", adAuthTipsCountTick);
        editor.apply();
    }

    /**
     * Like the other forced-video readers below, this returns 0 when the key is absent; no method
     * in this class writes these keys.
     */
    public static long getVideoForceFirstGetProtectTime() {
        Context context = AppEnvironment.getContext();

        //sp xml
        SharedPreferences novelPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return novelPrefs.getLong("novel_video_force_first_get_protect_time", 0);
    }

    public static long getVideoForceFirstShowTimeIn24Hour() {
        Context context = AppEnvironment.getContext();

        //sp xml
        SharedPreferences novelPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return novelPrefs.getLong("novel_video_force_first_show_time_in_24_hour", 0);
    }

    public static int getVideoForceLastShowCountIn24Hour() {
        Context context = AppEnvironment.getContext();

        //sp xml
        SharedPreferences novelPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return novelPrefs.getInt("novel_video_force_last_show_count_in_24_hour", 0);
    }

    public static long getVideoForceLastShowTime() {
        Context context = AppEnvironment.getContext();

        //sp xml
        SharedPreferences novelPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return novelPrefs.getLong("novel_video_force_last_show_time", 0);
    }

    /**
     * Uses a named private file instead of the default preferences, so it reads only what
     * setNovelAutoBuyStatus wrote there; defaults to false.
     */
    public static boolean getNovelAutoBuyStatus() {
        Context context = AppEnvironment.getContext();
        //sp xml
        SharedPreferences novelPrefs = context.getSharedPreferences("com.baidu.searchbox.novel", Context.MODE_PRIVATE);
        return novelPrefs.getBoolean("novel_auto_buy_status", false);
    }

    public static void setNovelAutoBuyStatus(boolean autoBuyStatus) {
        Context context = AppEnvironment.getContext();

        //sp xml
        SharedPreferences novelPrefs = context.getSharedPreferences("com.baidu.searchbox.novel", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = novelPrefs.edit();
        editor.putBoolean("novel_auto_buy_status", autoBuyStatus);
        editor.apply();

    }

    /**
     * MD5-hashes "novel_" + prefix + "_" + novelId into a hex key. For example, prefix "read" and
     * id "42" hash the string novel_read_42. getBytes() uses the platform default charset.
     */
    public static String buildMd5Key(String prefix, String novelId) {
        return NovelUtils3.md5Hex(("novel_" + prefix + "_" + novelId).getBytes(), false);
    }

    /**
     * Reads the JSON object stored in prefName under this device's CUID and returns the nested
     * object for taskName. Returns null when there is no context, no CUID, no stored value or no
     * taskName entry, or when parsing fails; parse failures are logged.
     */
    public static JSONObject getTaskJson(String prefName, String taskName) {
        String deviceCuid = NovelUtility.getCuidOrEmpty();
        if (AppEnvironment.getContext() == null || TextUtils.isEmpty(deviceCuid)) {
            return null;
        }
        SharedPreferences preferences = AppEnvironment.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        String value = preferences.getString(deviceCuid, "");
        try {
            if (!TextUtils.isEmpty(value)) {
                JSONObject jObject = new JSONObject(value);
                // org.json's getString turns a nested object into its JSON text, so a task saved
                // either as a string or as an object parses back here.
                String taskJson = jObject.getString(taskName);
                return new JSONObject(taskJson);
            }
        } catch (Exception e) {
            Log.e("NovelSharedPrefHelper", "get task sp error:" + e.getMessage());
        }
        return null;
    }

    /**
     * Replaces the whole entry stored in prefName under this device's CUID. The new object holds
     * taskName's JSON text and is_new_user, plus the other task's data when taskName is read or
     * tts. That other task is always read from pref_new_user, whatever prefName is, and any other
     * keys stored under the CUID before are dropped.
     */
    public static void saveTaskJson(String prefName, String taskName, JSONObject taskJson, boolean isNewUser) {
        String deviceCuid = NovelUtility.getCuidOrEmpty();
        if (AppEnvironment.getContext() == null || TextUtils.isEmpty(deviceCuid)) {
            return;
        }
        SharedPreferences preferences = AppEnvironment.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        JSONObject readTaskJson = getTaskJson("pref_new_user", "read");
        JSONObject ttsTaskJson = getTaskJson("pref_new_user", "tts");

        JSONObject jObject = new JSONObject();
        try {
            // At most one branch runs: saving read carries over tts, saving tts carries over read,
            // and any other task name carries over neither.
            if (ttsTaskJson != null && TextUtils.equals(taskName, "read")) {
                jObject.put("tts", ttsTaskJson);
            } else if (readTaskJson != null && TextUtils.equals(taskName, "tts")) {
                jObject.put("read", readTaskJson);
            }
            // The task is stored as text, which getTaskJson parses back. If taskJson is null, the
            // exception is caught and logged, and the object is still written below, without
            // taskName or is_new_user.
            jObject.put(taskName, taskJson.toString());
            jObject.put("is_new_user", isNewUser);
        } catch (Exception e) {
            Log.e("NovelSharedPrefHelper", "set task sp error:" + e.getMessage());
        }
        edit.putString(deviceCuid, jObject.toString());
        edit.apply();
    }

    public static void setEvaVideoState (String evaVideoState) {
        Context context = AppEnvironment.getContext();

        SharedPreferences novelPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = novelPrefs.edit();
        editor.putString("novel_eva_video_state", evaVideoState);
        editor.apply();
    }

    /**
     * Writes nothing when the device CUID is "anonymous", the same value getUid returns when no
     * uid has been saved.
     */
    public static void setCloudSyncFlag(String key) {
        if (TextUtils.equals(NovelUtility.getDeviceCuid(),
                "anonymous")) {
            return;
        }
        Context context = AppEnvironment.getContext();
        SharedPreferences novelPrefs = context.getSharedPreferences("cloudsync", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = novelPrefs.edit();
        editor.putBoolean(key, true);
        editor.apply();
    }

    /**
     * Returns false for any key that was never set; setCloudSyncFlag only writes true, so within
     * this class a flag stays set once set.
     */
    public static boolean hasCloudSyncFlag(String key) {
        Context context = AppEnvironment.getContext();
        SharedPreferences novelPrefs = context.getSharedPreferences("cloudsync", Context.MODE_PRIVATE);
        return novelPrefs.getBoolean(key, false);
    }

    /**
     * Stores the current device CUID as uid in the cloudsync file unless it is "anonymous". An
     * OutOfMemoryError during the write is swallowed after a GC request.
     */
    public static void saveUid() {
        try {
            if (TextUtils.equals(NovelUtility.getDeviceCuid(),
                    "anonymous")) {
                return;
            }
            Context context = AppEnvironment.getContext();
            SharedPreferences novelPrefs = context.getSharedPreferences("cloudsync", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = novelPrefs.edit();
            editor.putString("uid", NovelUtility.getDeviceCuid());
            editor.apply();
        } catch (OutOfMemoryError error) {
            System.gc();
        }
    }

    /**
     * Returns "anonymous" when saveUid has not stored a uid.
     */
    public static String getUid() {
        Context context = AppEnvironment.getContext();
        SharedPreferences novelPrefs = context.getSharedPreferences("cloudsync", Context.MODE_PRIVATE);
        return novelPrefs.getString("uid", "anonymous");
    }

    public static void saveSyncResult(JSONObject jsonObject) {
        Context context = AppEnvironment.getContext();
        SharedPreferences novelPrefs = context.getSharedPreferences("pref_new_user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = novelPrefs.edit();
        // A null object is stored as an empty string; the key is not removed.
        editor.putString("sync_result", jsonObject == null ? "" : jsonObject.toString());
        editor.apply();
    }

    /**
     * Returns false until markPresetNovel runs; after that it stays true, since nothing in this
     * class clears it.
     */
    public static boolean hasPresetNovel() {
        Context context = AppEnvironment.getContext();
        SharedPreferences novelPrefs = context.getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE);
        return novelPrefs.getBoolean("has_preset_novel", false);
    }

    public static void markPresetNovel() {
        Context context = AppEnvironment.getContext();
        SharedPreferences novelPrefs = context.getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = novelPrefs.edit();
        editor.putBoolean("has_preset_novel", true);
        editor.apply();
    }

    /**
     * Touches the context, then initializes StatsReporter2; returns true in every case that
     * reaches the return.
     */
    public static boolean ensureInitialized() {
        AppEnvironment.getContext();
        StatsReporter2.init();
        return true;
    }

    /**
     * Null or empty bid is ignored. If loadStringMap fails, it returns null and a new map is used
     * instead, so the saved map then holds only this one entry.
     */
    public static void putBookType(String bid, String type) {
        if (TextUtils.isEmpty(bid)) {
            return;
        }
        Map<String, String> bookTypeMap = loadStringMap("novel_book_type_map");
        if (bookTypeMap == null) {
            bookTypeMap = new HashMap<>();
        }
        bookTypeMap.put(bid, type);
        saveStringMap("novel_book_type_map", bookTypeMap);
    }

    /**
     * Returns null for an empty bid, an unreadable or empty map, or a bid that is not in the map.
     */
    public static String getBookType(String bid) {
        if (TextUtils.isEmpty(bid)) {
            return null;
        }
        Map<String, String> bookTypeMap = loadStringMap("novel_book_type_map");
        if (bookTypeMap == null || bookTypeMap.isEmpty()) {
            return null;
        }
        return bookTypeMap.get(bid);
    }

    /**
     * Merges every entry of types into the stored map, turning each long key into its decimal
     * string, so getBookType("123") finds the type saved under key 123L. Entries whose keys do not
     * appear in types are kept.
     */
    public static void saveBookTypes(LongSparseArray<String> types) {
        if (types == null || types.size() <= 0) {
            return;
        }
        Map<String, String> bookTypeMap = loadStringMap("novel_book_type_map");
        if (bookTypeMap == null) {
            bookTypeMap = new HashMap<>();
        }
        for (int i = 0; i < types.size(); i++) {
            long key = types.keyAt(i);
            String value = types.get(key);
            bookTypeMap.put(String.valueOf(key), value);
        }
        saveStringMap("novel_book_type_map", bookTypeMap);
    }
    public static String buildRecordText(String arg0, String arg1) {
        return null;
    }

    public static void saveNewUserJson(org.json.JSONObject arg0) {
    }

    public static String buildUpdateKey(String arg0, String arg1) {
        return null;
    }

    public static void syncBookTypes() {
    }

    /**
     * Returns the same stored value as getVideoForceLastShowTime.
     */
    public static long getLastForceShowTime() {
        return getVideoForceLastShowTime();
    }

    /**
     * Returns the same stored value as getVideoForceFirstShowTimeIn24Hour.
     */
    public static long getLastDailyResetTime() {
        return getVideoForceFirstShowTimeIn24Hour();
    }

    /**
     * Returns the same stored value as getVideoForceLastShowCountIn24Hour.
     */
    public static int getDailyShowCount() {
        return getVideoForceLastShowCountIn24Hour();
    }
}
