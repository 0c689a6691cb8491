package com.lanmelor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The settings files kept in one directory on external storage, one file per name, so that a
 * copy of the app's settings outlives its private data. See {@link StorageCache}.
 */
public class ExternalStore {
    public final String dirPath;

    public ExternalStore(String dirPath) {
        this.dirPath = dirPath;
    }

    /**
     * Reads the settings file of that name; a missing or unreadable file gives empty settings,
     * whose first commit creates it.
     */
    public ExternalSettings getSettings(String name) {
        return new FileSettings(new File(dirPath, name + ".settings"));
    }

    /** Settings held as one serialized map in their file. */
    public static final class FileSettings implements ExternalSettings {
        public final File file;
        public final Map<String, Object> values;

        public FileSettings(File file) {
            this.file = file;
            this.values = read(file);
        }

        @SuppressWarnings("unchecked")
        private static Map<String, Object> read(File file) {
            if (file.isFile()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    return new HashMap<>((Map<String, Object>) in.readObject());
                } catch (Exception e) {
                    // An unreadable file counts as empty; the next commit rewrites it.
                }
            }
            return new HashMap<>();
        }

        @Override
        public long getLong(String key) {
            synchronized (values) {
                Object value = values.get(key);
                return value instanceof Long ? (Long) value : 0L;
            }
        }

        @Override
        public String getString(String key, String defValue) {
            synchronized (values) {
                Object value = values.get(key);
                return value instanceof String ? (String) value : defValue;
            }
        }

        @Override
        public Map<String, ?> getAll() {
            synchronized (values) {
                return Collections.unmodifiableMap(new HashMap<>(values));
            }
        }

        @Override
        public boolean isValid() {
            return file.exists();
        }

        @Override
        public Editor edit() {
            return new FileEditor();
        }

        /** Stages puts and removals; commit applies them (a clear first) and writes the file. */
        public final class FileEditor implements Editor {
            public final Map<String, Object> puts = new HashMap<>();
            public final Set<String> removals = new HashSet<>();
            public boolean clearAll;

            private Editor put(String key, Object value) {
                synchronized (this) {
                    puts.put(key, value);
                    removals.remove(key);
                }
                return this;
            }

            @Override
            public Editor putString(String key, String value) {
                return put(key, value);
            }

            @Override
            public Editor putInt(String key, int value) {
                return put(key, value);
            }

            @Override
            public Editor putLong(String key, long value) {
                return put(key, value);
            }

            @Override
            public Editor putFloat(String key, float value) {
                return put(key, value);
            }

            @Override
            public Editor putBoolean(String key, boolean value) {
                return put(key, value);
            }

            @Override
            public Editor remove(String key) {
                synchronized (this) {
                    removals.add(key);
                    puts.remove(key);
                }
                return this;
            }

            @Override
            public Editor clear() {
                synchronized (this) {
                    clearAll = true;
                }
                return this;
            }

            @Override
            public boolean commit() {
                HashMap<String, Object> snapshot;
                synchronized (values) {
                    synchronized (this) {
                        if (clearAll) {
                            values.clear();
                            clearAll = false;
                        }
                        for (String key : removals) {
                            values.remove(key);
                        }
                        values.putAll(puts);
                        removals.clear();
                        puts.clear();
                    }
                    snapshot = new HashMap<>(values);
                }
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                    out.writeObject(snapshot);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }
    }
}
