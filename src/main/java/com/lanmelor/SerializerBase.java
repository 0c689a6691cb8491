package com.lanmelor;

import com.alibaba.fastjson.serializer.NameFilter;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.List;

/**
 * Filters that decide, per member, whether it is written and under which name: the serializer's
 * own, then this writer's defaults.
 */
public abstract class SerializerBase {

    public List<ChapterTailAdBridge> nameFilters;
    public List<PropertyFilter> valueFilters;
    public List<NameFilter> resolvers;

    public List<ChapterTailAdBridge> defaultNameFilters;
    public List<PropertyFilter> defaultValueFilters;
    public List<NameFilter> defaultResolvers;

    public boolean applyNameFilter(JsonSerializer serializer, Object object, String key) {
        if (serializer.nameFilters != null) {
            for (ChapterTailAdBridge filter : serializer.nameFilters) {
                if (!filter.onTailEvent(serializer, object, key)) {
                    return false;
                }
            }
        }
        if (defaultNameFilters != null) {
            for (ChapterTailAdBridge filter : defaultNameFilters) {
                if (!filter.onTailEvent(serializer, object, key)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean applyValueFilter(JsonSerializer serializer, Object object, String key, Object value) {
        if (serializer.valueFilters != null) {
            for (PropertyFilter filter : serializer.valueFilters) {
                if (!filter.apply(object, key, value)) {
                    return false;
                }
            }
        }
        if (defaultValueFilters != null) {
            for (PropertyFilter filter : defaultValueFilters) {
                if (!filter.apply(object, key, value)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The name a member is written under, after every resolver renamed it. */
    public String applyResolver(JsonSerializer serializer, Object object, String key, Object value) {
        if (serializer.resolvers != null) {
            for (NameFilter resolver : serializer.resolvers) {
                key = resolver.process(object, key, value);
            }
        }
        if (defaultResolvers != null) {
            for (NameFilter resolver : defaultResolvers) {
                key = resolver.process(object, key, value);
            }
        }
        return key;
    }

    /** The value as written: numbers and booleans as strings under WriteNonStringValueAsString. */
    public Object processValue(JsonSerializer serializer, Object beanContext, Object object, String key,
                               Object value, int features) {
        if (value != null
                && (SerializerFeature.isEnabled(serializer.out.features, features, SerializerFeature.WriteNonStringValueAsString))
                && (value instanceof Number || value instanceof Boolean)) {
            return value.toString();
        }
        return value;
    }
}
