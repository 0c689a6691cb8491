/*
 * Mirrors a named SharedPreferences file into an ExternalSettings copy in a directory under
 * external storage. The constructor chooses which side wins by comparing their "t2" timestamps,
 * then stamps both sides when neither has one. putString and remove write through cached editors
 * on both sides, and nothing reaches storage until syncStorage commits. Reads prefer the internal
 * value. fastSync is true unless a caller changes it; it decides the copy direction in syncStorage
 * and whether timestamps are written.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.Map;

public final class StorageCache {
	public String dirName;
	public String prefsName;
	public Context context;
	public SharedPreferences internalPrefs = null;
	public boolean externalWritable = false;
	public boolean externalReadable = false;
	public ExternalSettings externalSettings = null;
	/**
	 * ensureEditors creates these editors lazily and keeps them across calls; syncStorage commits
	 * them but does not clear them, so later writes reuse the same editors.
	 */
	public SharedPreferences.Editor internalEditor = null;
	public ExternalSettings.Editor externalEditor = null;
	public ExternalStore externalStore = null;
	public boolean pending = false;
	public boolean fastSync = true;

	public StorageCache(Context context, String dirName, String prefsName) {
		this.prefsName = prefsName;
		this.dirName = dirName;
		this.context = context;
		long t1 = 0;
		long t2 = 0;
		if (context != null) {
			internalPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			// This value comes from key "t"; if the external settings load, it is replaced by the
			// "t2" timestamp below.
			t1 = this.internalPrefs.getLong("t", 0);
		}

		String state = null;
		try {
			state = Environment.getExternalStorageState();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A missing or failed state read counts as no external storage; read-only media allows
		// reads but never gets an editor.
		if (!StringUtils6.isEmpty(state)) {
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				externalWritable = true;
				externalReadable = true;
			} else if (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
				externalWritable = false;
				externalReadable = true;
			} else {
				externalWritable = false;
				externalReadable = false;
			}
		} else {
			externalWritable = false;
			externalReadable = false;
		}

		if ((externalReadable || externalWritable) && context != null && !StringUtils6.isEmpty(dirName)) {
			externalStore = this.createExternalStore(dirName);

			if (this.externalStore != null) {
				// the timestamps are only compared once the external settings could be read
				boolean loaded = false;
				try {
					externalSettings = this.externalStore.getSettings(prefsName);
					t2 = externalSettings.getLong("t");
					loaded = true;
				} catch (Exception e) {
				}

				if (loaded) {
					try {
						// From here both sides are compared by "t2", and each branch overwrites
						// one side wholesale and then reloads it. For example, internal 100 and
						// external 200 gives t1 < t2 with t1 > 0, so the internal prefs replace
						// the external copy. Equal stamps, including both 0, also push internal to
						// external.
						t1 = this.internalPrefs.getLong("t2", 0);
						t2 = this.externalSettings.getLong("t2");
						if (t1 < t2 && t1 > 0) {
							copyPrefsToCache(this.internalPrefs, this.externalSettings);
							this.externalSettings = externalStore.getSettings(prefsName);
						} else if (t1 > t2 && t2 > 0) {
							copyCacheToPrefs(this.externalSettings, this.internalPrefs);
							this.internalPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
						} else if (t1 == 0 && t2 > 0) {
							copyCacheToPrefs(this.externalSettings, this.internalPrefs);
							this.internalPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
						} else if (t2 == 0 && t1 > 0) {
							copyPrefsToCache(this.internalPrefs, this.externalSettings);
							this.externalSettings = externalStore.getSettings(prefsName);
						} else if (t1 == t2) {
							copyPrefsToCache(this.internalPrefs, this.externalSettings);
							this.externalSettings = externalStore.getSettings(prefsName);
						}
					} catch (Exception e) {
					}
				}
			}
		}

		// t1 and t2 still hold the values from before any copy. With fastSync true, only the
		// both-zero case writes here, giving both sides the same fresh "t2". With no external
		// copy, a missing "t" stamps the internal prefs alone.
		if (t1 != t2 || (t1 == 0 && t2 == 0)) {
			long t3 = System.currentTimeMillis();

			if (!this.fastSync ||
				(this.fastSync && t1 == 0 && t2 == 0)) {
				if (this.internalPrefs != null) {
					SharedPreferences.Editor editor = this.internalPrefs.edit();
					editor.putLong("t2", t3);
					editor.commit();
				}
				try {
					if (this.externalSettings != null) {
						ExternalSettings.Editor settingsEditor = this.externalSettings.edit();
						settingsEditor.putLong("t2", t3);
						settingsEditor.commit();
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Clears the external settings, then copies every String, Integer, Long, Float or Boolean
	 * entry, including the timestamp keys; other value types are dropped. If either argument is
	 * null, nothing happens.
	 */
	public static void copyPrefsToCache(SharedPreferences prefs, ExternalSettings storage) {
		if (prefs != null && storage != null) {
			ExternalSettings.Editor settingsEditor = storage.edit();
			settingsEditor.clear();
			Map<String, ?> map = prefs.getAll();
			for (Map.Entry<String, ?> entry : map.entrySet()) {
				String key = entry.getKey();
				Object val = entry.getValue();
				if (val instanceof String) {
					settingsEditor.putString(key, (String) val);
				} else if (val instanceof Integer) {
					settingsEditor.putInt(key, (Integer) val);
				} else if (val instanceof Long) {
					settingsEditor.putLong(key, (Long) val);
				} else if (val instanceof Float) {
					settingsEditor.putFloat(key, (Float) val);
				} else if (val instanceof Boolean) {
					settingsEditor.putBoolean(key, (Boolean) val);
				}
			}
			settingsEditor.commit();
		}
	}

	/**
	 * Reverse of copyPrefsToCache with the same type filter: the external entries replace all
	 * internal prefs in one commit.
	 */
	public static void copyCacheToPrefs(ExternalSettings storage, SharedPreferences prefs) {
		if (storage != null && prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			if (editor != null) {
				editor.clear();
				Map<String, ?> map = storage.getAll();
				for (Map.Entry<String, ?> entry : map.entrySet()) {
					String key = entry.getKey();
					Object val = entry.getValue();
					if (val instanceof String) {
						editor.putString(key, (String) val);
					} else if (val instanceof Integer) {
						editor.putInt(key, (Integer) val);
					} else if (val instanceof Long) {
						editor.putLong(key, (Long) val);
					} else if (val instanceof Float) {
						editor.putFloat(key, (Float) val);
					} else if (val instanceof Boolean) {
						editor.putBoolean(key, (Boolean) val);
					}
				}
				editor.commit();
			}
		}
	}

	/**
	 * Returns dirName under the external storage root and tries to create it if it is absent. The
	 * File is returned even if creation fails; null comes back only when the root is unavailable.
	 */
	public static File getExternalDirectory(String dirName) {
		File directory = null;
		File dcim = Environment.getExternalStorageDirectory();
		if (dcim != null) {
			directory = new File(String.format("%s%s%s", dcim.getAbsolutePath(), File.separator, dirName));
			if (! directory.exists()){
				directory.mkdirs();
			}
			return directory;
		}
		return null;
	}

	/**
	 * The external editor is created only if the media was writable at construction. The closing
	 * validity check can run a full syncStorage.
	 */
	public final void ensureEditors() {
		if (internalEditor == null && internalPrefs != null) {
			internalEditor = internalPrefs.edit();
		}
		if (externalWritable && externalEditor == null && externalSettings != null) {
			externalEditor = externalSettings.edit();
		}
		isExternalValid();
	}

	/**
	 * Commits pending internal writes, stamping "t" only when fastSync is off, then reloads the
	 * prefs. On mounted media, a missing external copy is created and seeded from the side
	 * fastSync selects; otherwise pending external edits are committed. Returns false if any
	 * attempted commit failed, and true when nothing was committed.
	 */
	public final boolean syncStorage() {
		long t3 = System.currentTimeMillis();
		boolean result = true;
		if (internalEditor != null) {
			if (!this.fastSync &&
				internalPrefs != null) {
				internalEditor.putLong("t", t3);
			}
			result = internalEditor.commit();
		}
		if (internalPrefs != null && context != null) {
			internalPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		String state = null;
		try {
			state = Environment.getExternalStorageState();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!StringUtils6.isEmpty(state)) {
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				if (externalSettings == null) {
					ExternalStore store = this.createExternalStore(dirName);
					if (store != null) {
						externalSettings = store.getSettings(prefsName);
						if (!this.fastSync) {
							copyPrefsToCache(internalPrefs, externalSettings);
						} else {
							copyCacheToPrefs(externalSettings, internalPrefs);
						}
						externalEditor = externalSettings.edit();
					}
				} else if (externalEditor != null) {
					result = externalEditor.commit() && result;
				}
			}

			if (state.equals(Environment.MEDIA_MOUNTED) || (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY) && externalSettings != null)) {
				try {
					if (externalStore != null) {
						externalSettings = externalStore.getSettings(prefsName);
					}
				} catch (Exception e) {
				}
			}
		}
		return result;
	}

	/**
	 * Returns false when there is no external copy or when it is invalid. An invalid copy runs
	 * syncStorage first, but the result still reflects the state before that sync.
	 */
	public final boolean isExternalValid() {
		if (externalSettings != null) {
			boolean result = externalSettings.isValid();
			if (!result) {
				syncStorage();
			}
			return result;
		}
		return false;
	}

	/**
	 * An empty internal value falls through to the external copy: internal "" with external "x"
	 * gives "x", and a key missing from both sides gives "".
	 */
	public final String getString(String key) {
		this.isExternalValid();
		if (internalPrefs != null) {
			String res = internalPrefs.getString(key, "");
			if (!StringUtils6.isEmpty(res)) {
				return res;
			}
		}
		if (externalSettings != null) {
			return externalSettings.getString(key, "");
		}
		return "";
	}

	/**
	 * Also replaces the externalStore field with the new store.
	 */
	public final ExternalStore createExternalStore(String dirName) {
		File externalDir = getExternalDirectory(dirName);
		if (externalDir != null) {
			externalStore = new ExternalStore(externalDir.getAbsolutePath());
			return externalStore;
		}
		return null;
	}

	public final void remove(String key) {
		// Empty keys and the "t" key are ignored, and the removal stays in the editors until
		// syncStorage commits it.
		if (!StringUtils6.isEmpty(key) && !key.equals("t")) {
			this.ensureEditors();

			if (internalEditor != null) {
				internalEditor.remove(key);
			}
			if (externalEditor != null) {
				externalEditor.remove(key);
			}
		}
	}

	public final void putString(String key, String value) {
		// Uses the same key rules as remove; the value goes into both editors and stays
		// uncommitted.
		if (!StringUtils6.isEmpty(key) && !key.equals("t")) {
			this.ensureEditors();

			if (internalEditor != null) {
				internalEditor.putString(key, value);
			}
			if (externalEditor != null) {
				externalEditor.putString(key, value);
			}
		}
	}
}
