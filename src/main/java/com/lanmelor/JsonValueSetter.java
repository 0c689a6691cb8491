/*
 * Acts as a deferred assignment target during JSON parsing. Once a value is resolved, it is
 * written into a map entry, appended to a collection, or set into a list slot. The constructor
 * used fixes the mode: only the field for that mode is non-null. setValue tests map first, then
 * collection, and falls back to the list. For a JSONArray backed by a related Java array, the
 * value is also cast and copied into that array.
 */
package com.lanmelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.util.TypeUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class JsonValueSetter extends JsonContext {

    public final List list;

    public final Collection collection;

    public final Map map;

    public final int index;

    public final Object key;

    public final JsonParser3 parser;

    /**
     * The list mode is the only one that keeps the parser, because the array copy needs its config
     * for casting.
     */
    public JsonValueSetter(JsonParser3 parser, List list, int index) {
        super(null, null);
        this.parser = parser;
        this.index = index;
        this.list = list;
        this.key = null;
        this.map = null;
        this.collection = null;
    }

    public JsonValueSetter(Map map, Object key) {
        super(null, null);
        this.parser = null;
        // An index of -1 marks a setter that does not write into a list.
        this.index = -1;
        this.list = null;
        this.key = key;
        this.map = map;
        this.collection = null;
    }

    public JsonValueSetter(Collection collection) {
        super(null, null);
        this.parser = null;
        this.index = -1;
        this.list = null;
        this.key = null;
        this.map = null;
        this.collection = collection;
    }

    @Override
    public void setValue(Object object, Object value) {
        if (map != null) {
            map.put(key, value);
        } else if (collection != null) {
            collection.add(value);
        } else {
            // index must lie within the list's current size, otherwise set throws
            // IndexOutOfBoundsException.
            list.set(index, value);

            if (list instanceof JSONArray) {
                JSONArray jsonArray = (JSONArray) list;
                Object array = jsonArray.getRelatedArray();

                // The value is copied only when the related array is long enough. For example,
                // index 2 with an array of length 2 updates the list but skips the array.
                if (array != null && Array.getLength(array) > index) {
                    Type componentType = jsonArray.getComponentType();
                    if (componentType != null) {
                        // The value is converted to the array's component type so that Array.set
                        // does not fail on a mismatched element type.
                        value = TypeUtils.cast(value, componentType, parser.getConfig());
                    }

                    Array.set(array, index, value);
                }
            }
        }
    }

    /**
     * Does nothing; this setter acts only through setValue.
     */
    @Override
    public void resolve(JsonParser3 parser, Object object, Type fieldType, Map<String, Object> otherParams) {
    }
}
