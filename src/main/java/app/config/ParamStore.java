/*
 * Keeps a lazily created static map of string parameters that put fills, skipping any empty key or
 * value, and getFlag reports the external night mode state as "1" or "0".
 */
package app.config;

import android.text.TextUtils;

import com.lanmelor.NovelUtility;

import java.util.HashMap;

/**
 * Stores some parameters.
 */
public enum ParamStore {
	instance;

	private ParamStore() {
	}

	public static HashMap<String, String> paramStore = null;

	public static String getFlag() {
		return "" + (NovelUtility.isExternalNightMode() ? "1" : "0");
	}

	public static void put(String key, String value) {
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
			return;
		}
		if(paramStore==null){
			paramStore = new HashMap<String, String>();
		}
		paramStore.put(key, value);
	}
}
