/*
 * Writes a Map as a JSON object through the serializer's writer, or as bare members when
 * unwrapped. With MapSortField, unordered maps are copied into a TreeMap, and objects the
 * serializer reports as references are written as references. Each entry's key goes through the
 * serializer's name filters, value filters and resolvers and then the class's default ones. Its
 * value goes through processValue and is written by the writer the serializer returns for its
 * class. The serializer path is pushed for the map and restored afterwards.
 */
package com.lanmelor;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class MapSerializer extends SerializerBase implements ResponseHandler {

    public static MapSerializer INSTANCE = new MapSerializer();
    /**
     * Mask of the three features under which non-String keys are written as their string text
     * rather than as plain values.
     */
    public static final int MAP_FEATURES = SerializerFeature.of(new SerializerFeature[]{SerializerFeature.BrowserCompatible
            , SerializerFeature.WriteNonStringKeyAsString
            , SerializerFeature.BrowserSecure});

    @Override
    public void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        writeMap(serializer, object, fieldName, fieldType, features, false);
    }

    public void writeMap(JsonSerializer serializer, Object object, Object fieldName, Type fieldType, int features, boolean unwrapped) throws IOException {
        JsonWriter3 writer = serializer.out;
        // A null map writes the null literal and skips the braces, path and indent steps.
        if (object == null) {
            writer.writeNull();
            return;
        }
        Map<?, ?> map = (Map) object;
        // Sorting is on when MapSortField is set either on the writer or in the features passed
        // for this field.
        if ((writer.features & SerializerFeature.MapSortField.mask) != 0
                || (features & SerializerFeature.MapSortField.mask) != 0) {
            // A JSONObject is unwrapped to its inner map so the instanceof checks below see the
            // real map type.
            if (map instanceof JSONObject) {
                map = ((JSONObject) map).getInnerMap();
            }
            // SortedMap and LinkedHashMap keep their own order; any other map is copied into a
            // TreeMap ordered by natural key order.
            if (!(map instanceof SortedMap) && !(map instanceof LinkedHashMap)) {
                try {
                    // TreeMap needs mutually comparable, non-null keys; if the copy throws, as
                    // with String and Integer keys mixed, the exception is dropped and the map is
                    // written in its own order.
                    map = new TreeMap(map);
                } catch (Exception ignored) {
                }
            }
        }
        // The reference check runs on the object passed in; on a hit only the reference is
        // written, before any brace.
        if (serializer.isReferenceValue(object)) {
            serializer.writeReference(object);
            return;
        }
        JsonPath parent = serializer.path;
        // The map becomes the path context for its entries; the finally block puts the parent path
        // back.
        serializer.pushContext(parent, object, fieldName, 0);
        try {
            // Unwrapped mode writes the members without braces so they can sit inside an enclosing
            // object.
            if (!unwrapped) {
                writer.write('{');
            }

            serializer.incrementIndent();
            boolean first = true;
            // With WriteClassName the type key is written first, so first becomes false and the
            // first entry is preceded by a comma.
            if (writer.isEnabled(SerializerFeature.WriteClassName)) {
                String typeKey = serializer.config.getTypeKey();
                Class<?> mapClass = map.getClass();
                boolean contains = false;

                // no type name is written when the map already holds the type key
                if (mapClass == JSONObject.class //
                        || mapClass == HashMap.class //
                        || mapClass == LinkedHashMap.class) {
                    // Only these three exact classes are checked; any other map class always gets
                    // the type name.
                    contains = map.containsKey(typeKey);
                }

                if (!contains) {
                    writer.writeFieldName(typeKey);
                    // The name written belongs to the object passed in, not to the TreeMap or
                    // inner map it may have been replaced by.
                    writer.writeString(object.getClass().getName());
                    first = false;
                }
            }
            // The last value class and its writer are kept, so consecutive values of one class
            // need a single getObjectWriter lookup.
            Class<?> preClazz = null;
            ResponseHandler preWriterMap = null;
            for (Map.Entry entry : map.entrySet()) {
                Object value = entry.getValue();
                Object entryKey = entry.getKey();

                // Name filters see String or null keys, and primitive or Number keys as their
                // toJSONString text; keys of any other type pass unfiltered. A false result drops
                // the entry.
                if (serializer.nameFilters != null && serializer.nameFilters.size() > 0) {
                    if (entryKey == null || entryKey instanceof String) {
                        if (!applyNameFilter(serializer, object, (String) entryKey)) {
                            continue;
                        }
                    } else if (entryKey.getClass().isPrimitive() || entryKey instanceof Number) {
                        String strKey = JsonParserConfig.toJSONString(entryKey);
                        if (!applyNameFilter(serializer, object, strKey)) {
                            continue;
                        }
                    }
                }

                // The class's default name filters run after the serializer's, with the same key
                // rules.
                if (defaultNameFilters != null && defaultNameFilters.size() > 0) {
                    if (entryKey == null || entryKey instanceof String) {
                        if (!applyNameFilter(serializer, object, (String) entryKey)) {
                            continue;
                        }
                    } else if (entryKey.getClass().isPrimitive() || entryKey instanceof Number) {
                        String strKey = JsonParserConfig.toJSONString(entryKey);
                        if (!applyNameFilter(serializer, object, strKey)) {
                            continue;
                        }
                    }
                }

                // Value filters decide on key and value together; false drops the entry.
                if (serializer.valueFilters != null && serializer.valueFilters.size() > 0) {
                    if (entryKey == null || entryKey instanceof String) {
                        if (!applyValueFilter(serializer, object, (String) entryKey, value)) {
                            continue;
                        }
                    } else if (entryKey.getClass().isPrimitive() || entryKey instanceof Number) {
                        String strKey = JsonParserConfig.toJSONString(entryKey);
                        if (!applyValueFilter(serializer, object, strKey, value)) {
                            continue;
                        }
                    }
                }

                if (defaultValueFilters != null && defaultValueFilters.size() > 0) {
                    if (entryKey == null || entryKey instanceof String) {
                        if (!applyValueFilter(serializer, object, (String) entryKey, value)) {
                            continue;
                        }
                    } else if (entryKey.getClass().isPrimitive() || entryKey instanceof Number) {
                        String strKey = JsonParserConfig.toJSONString(entryKey);
                        if (!applyValueFilter(serializer, object, strKey, value)) {
                            continue;
                        }
                    }
                }

                // A resolver returns the key to use, so an entry can be renamed; a Number key is
                // turned into its text first and stays a String afterwards.
                if (serializer.resolvers != null && serializer.resolvers.size() > 0) {
                    if (entryKey == null || entryKey instanceof String) {
                        entryKey = applyResolver(serializer, object, (String) entryKey, value);
                    } else if (entryKey.getClass().isPrimitive() || entryKey instanceof Number) {
                        String strKey = JsonParserConfig.toJSONString(entryKey);
                        strKey = applyResolver(serializer, object, strKey, value);
                        entryKey = strKey;
                    }
                }

                if (defaultResolvers != null && defaultResolvers.size() > 0) {
                    if (entryKey == null || entryKey instanceof String) {
                        entryKey = applyResolver(serializer, object, (String) entryKey, value);
                    } else if (entryKey.getClass().isPrimitive() || entryKey instanceof Number) {
                        String strKey = JsonParserConfig.toJSONString(entryKey);
                        strKey = applyResolver(serializer, object, strKey, value);
                        entryKey = strKey;
                    }
                }

                // processValue may replace the value for String or null keys and, under their
                // text, for other keys; a Map or Collection key leaves the value unprocessed.
                if (entryKey == null || entryKey instanceof String) {
                    value = processValue(serializer, null, object, (String) entryKey, value, features);
                } else if (entryKey instanceof Map || entryKey instanceof Collection) {
                    // skip
                } else {
                    String strEntryKey = JsonParserConfig.toJSONString(entryKey);
                    value = processValue(serializer, null, object, strEntryKey, value, features);
                }

                // A null value, original or produced by processValue, drops the entry unless
                // WriteMapNullValue is set on the writer or in features.
                if (value == null) {
                    if (!SerializerFeature.isEnabled(writer.features, features, SerializerFeature.WriteMapNullValue)) {
                        continue;
                    }
                }

                // Only the non-String branch writes the colon itself.
                if (entryKey instanceof String) {
                    String strEntryKey = (String) entryKey;
                    if (!first) {
                        writer.write(',');
                    }

                    if (writer.isEnabled(SerializerFeature.PrettyFormat)) {
                        serializer.println();
                    }

                    writer.writeFieldName(strEntryKey, true);
                } else {
                    if (!first) {
                        writer.write(',');
                    }

                    // With none of MAP_FEATURES on the writer and no WriteNonStringKeyAsString in
                    // features, an Integer key goes to writeValue as the Integer; with them it
                    // goes as its toJSONString text. Enum keys always go as the value.
                    if (!writer.isEnabled(MAP_FEATURES) && !SerializerFeature.isEnabled(features, SerializerFeature.WriteNonStringKeyAsString) || entryKey instanceof Enum) {
                        serializer.writeValue(entryKey);
                    } else {
                        String strEnKey = JsonParserConfig.toJSONString(entryKey);
                        serializer.writeValue(strEnKey);
                    }

                    writer.write(':');
                }

                // Set only after a key is written, so entries skipped above never cause a leading
                // comma.
                first = false;

                if (value == null) {
                    writer.writeNull();
                } else {
                    Class<?> clazz = value.getClass();

                    ResponseHandler writerMap;
                    if (clazz == preClazz) {
                        writerMap = preWriterMap;
                    } else {
                        writerMap = serializer.getObjectWriter(clazz);
                        preClazz = clazz;
                        preWriterMap = writerMap;
                    }

                    // The declared value type is passed only with WriteClassName in this field's
                    // features and a context-aware writer.
                    if (SerializerFeature.isEnabled(features, SerializerFeature.WriteClassName) //
                            && writerMap instanceof ContextAwareSerializer) {
                        Type valueType = null;
                        if (fieldType instanceof ParameterizedType) {
                            Type[] types = ((ParameterizedType) fieldType).getActualTypeArguments();
                            // For a field declared Map<String, List<Foo>> the value type is
                            // List<Foo>; a raw Map gives null.
                            if (types.length == 2) {
                                valueType = types[1];
                            }
                        }
                        ((ContextAwareSerializer) writerMap).writeWithContext(serializer, value, entryKey, valueType, features);
                    } else {
                        // Other writers get the key as field name and no declared type.
                        writerMap.write(serializer, value, entryKey, null, features);
                    }
                }
            }
        } finally {
            // The path is restored even when a write throws; the indent decrement and closing
            // brace below run only on normal exit.
            serializer.path = parent;
        }

        serializer.decrementIndent();
        // Pretty output breaks the line before the closing brace only for a non-empty map, so an
        // empty one prints as {}.
        if (writer.isEnabled(SerializerFeature.PrettyFormat) && map.size() > 0) {
            serializer.println();
        }
        if (!unwrapped) {
            writer.write('}');
        }
    }
}
