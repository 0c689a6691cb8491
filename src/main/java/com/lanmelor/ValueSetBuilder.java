package com.lanmelor;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds the keyed value sets that bridge calls carry. A ValueSet.ValueGetter stored under a key
 * is read through its get() each time the key is read.
 */
public class ValueSetBuilder {

    public static final ValueSet EMPTY_VALUES = new Values(new SparseArray<>());

    /** A bridge that answers every call with null and holds no values. */
    public static final Bridge EMPTY_BRIDGE = new Bridge() {
        @Override
        public <T> T call(int funcId, ValueSet params, Class<T> returnType) {
            return null;
        }

        @Override
        public ValueSet values() {
            return EMPTY_VALUES;
        }
    };

    private final SparseArray<Object> values;

    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<>());
    }

    public static ValueSetBuilder create(int capacity) {
        return new ValueSetBuilder(new SparseArray<>(capacity));
    }

    /** A builder that starts with the keys of base (none when base is null). */
    public static ValueSetBuilder from(ValueSet base) {
        ValueSetBuilder builder = create();
        if (base instanceof Values) {
            SparseArray<Object> src = ((Values) base).values;
            for (int i = 0; i < src.size(); i++) {
                builder.values.put(src.keyAt(i), src.valueAt(i));
            }
        } else if (base != null) {
            for (Integer key : base.keys()) {
                builder.values.put(key, base.objectValue(key, Object.class));
            }
        }
        return builder;
    }

    public ValueSetBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        return put(key, value);
    }

    public ValueSetBuilder add(int key, Object value) {
        return put(key, value);
    }

    public ValueSetBuilder putString(int key, String value) {
        return put(key, value);
    }

    public ValueSetBuilder putInt(int key, int value) {
        return put(key, value);
    }

    public ValueSetBuilder addInt(int key, int value) {
        return put(key, value);
    }

    public ValueSetBuilder putLong(int key, long value) {
        return put(key, value);
    }

    public ValueSetBuilder putFloat(int key, float value) {
        return put(key, value);
    }

    public ValueSetBuilder putDouble(int key, double value) {
        return put(key, value);
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        return put(key, value);
    }

    public ValueSet build() {
        return new Values(values.clone());
    }

    /** An immutable set of the values put so far. */
    static final class Values implements ValueSet {
        final SparseArray<Object> values;

        Values(SparseArray<Object> values) {
            this.values = values;
        }

        private Object get(int key) {
            Object value = values.get(key);
            if (value instanceof ValueGetter) {
                return ((ValueGetter<?>) value).get();
            }
            return value;
        }

        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override
        public int intValue(int key, int defaultValue) {
            Object value = get(key);
            return value instanceof Number ? ((Number) value).intValue() : defaultValue;
        }

        @Override
        public long longValue(int key) {
            return longValue(key, 0L);
        }

        @Override
        public long longValue(int key, long defaultValue) {
            Object value = get(key);
            return value instanceof Number ? ((Number) value).longValue() : defaultValue;
        }

        @Override
        public float floatValue(int key) {
            return floatValue(key, 0f);
        }

        @Override
        public float floatValue(int key, float defaultValue) {
            Object value = get(key);
            return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
        }

        @Override
        public double doubleValue(int key) {
            Object value = get(key);
            return value instanceof Number ? ((Number) value).doubleValue() : 0d;
        }

        @Override
        public boolean booleanValue(int key) {
            return booleanValue(key, false);
        }

        @Override
        public boolean booleanValue(int key, boolean defaultValue) {
            Object value = get(key);
            return value instanceof Boolean ? (Boolean) value : defaultValue;
        }

        @Override
        public String stringValue(int key) {
            return stringValue(key, null);
        }

        @Override
        public String stringValue(int key, String defaultValue) {
            Object value = get(key);
            return value instanceof String ? (String) value : defaultValue;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T objectValue(int key, Class<T> type) {
            Object value = get(key);
            if (value == null || type == null) {
                return null;
            }
            if (type.isInstance(value)) {
                return (T) value;
            }
            return null;
        }

        @Override
        public boolean containsKey(int key) {
            return values.indexOfKey(key) >= 0;
        }

        @Override
        public boolean isEmpty() {
            return values.size() == 0;
        }

        @Override
        public int size() {
            return values.size();
        }

        @Override
        public Set<Integer> keys() {
            Set<Integer> keys = new HashSet<>();
            for (int i = 0; i < values.size(); i++) {
                keys.add(values.keyAt(i));
            }
            return keys;
        }
    }
}
