/*
 * Bundles fastjson settings. These are the charset (UTF-8 by default), parse and serializer
 * features, the parser and serializer configs (by default the global instances), a per-class
 * Marker30 map, a Marker18 filter, a date format and an asm flag. Nearly every member is a plain
 * accessor. setSerializerMap is the only method that also registers its entries into the current
 * serializeConfig. Because of that, any replacement config must be set before the map, or the
 * map's entries stay on the old config.
 */
package com.lanmelor;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.IOUtils;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

public class JsonConfig {
    public boolean asmEnabled;
    public Charset charset;

    /**
     * Parse features; they start as an empty array, not null.
     */
    public Feature[] features;
    public SerializerFeature[] serializerFeatures;
    public SerializeConfig serializeConfig;
    public ParserConfig parserConfig;
    public Map<Class<?>, Marker30> serializerMap;
    public Marker30[] serializers;

    public Marker18 filter;
    public String dateFormat;

    public JsonConfig() {
        this.charset = IOUtils.UTF8;
        this.serializeConfig = SerializeConfig.getGlobalInstance();
        this.parserConfig = ParserConfig.getGlobalInstance();
        // By default the only serializer feature is BrowserSecure. setSerializerFeatures replaces
        // the whole array, so a new array without it drops it.
        this.serializerFeatures = new SerializerFeature[]{
                SerializerFeature.BrowserSecure
        };
        // Empty arrays rather than null, so callers can loop over serializers and features without
        // a null check.
        this.serializers = new Marker30[0];
        this.features = new Feature[0];
        this.asmEnabled = true;
    }

    /**
     * A null map is ignored and leaves the previous serializerMap in place. Otherwise each entry
     * is passed to addFilter on the current serializeConfig before the map is stored.
     */
    public void setSerializerMap(Map<Class<?>, Marker30> map) {
        if (map == null) {
            return;
        }
        Iterator<Map.Entry<Class<?>, Marker30>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Class<?>, Marker30> entry = iterator.next();
            // This writes into serializeConfig, which is the object from
            // SerializeConfig.getGlobalInstance() unless it has been replaced.
            serializeConfig.addFilter(entry.getKey(), entry.getValue());
        }
        // The map is stored only after all of its entries have been registered. Swapping
        // serializeConfig later does not carry these registrations to the new config.
        this.serializerMap = map;
    }

    public Charset getCharset() {
        return this.charset;
    }

    /**
     * The varargs array is stored as passed. A call with no arguments stores an empty array.
     */
    public void setFeatures(Feature... featureArr) {
        this.features = featureArr;
    }

    public void setSerializerFeatures(SerializerFeature... serializerFeatureArr) {
        this.serializerFeatures = serializerFeatureArr;
    }

    public SerializerFeature[] getSerializerFeatures() {
        return this.serializerFeatures;
    }

    public void setCharset(Charset charset) {
        this.charset = charset;
    }

    public Marker18 getFilter() {
        return this.filter;
    }

    /**
     * asmEnabled starts as true in the constructor.
     */
    public void setAsmEnabled(boolean z) {
        this.asmEnabled = z;
    }

    public SerializeConfig getSerializeConfig() {
        return serializeConfig;
    }

    /**
     * Set this before setSerializerMap if the map's entries should go to this config and not to
     * the global one.
     */
    public void setSerializeConfig(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }

    public Map<Class<?>, Marker30> getSerializerMap() {
        return this.serializerMap;
    }

    public ParserConfig getParserConfig() {
        return parserConfig;
    }

    public void setParserConfig(ParserConfig parserConfig) {
        this.parserConfig = parserConfig;
    }

    public Marker30[] getSerializers() {
        return this.serializers;
    }

    public void setSerializers(Marker30... jSONSerializerArr) {
        this.serializers = jSONSerializerArr;
    }

    public String getDateFormat() {
        return this.dateFormat;
    }

    public void setDateFormat(String str) {
        this.dateFormat = str;
    }

    /**
     * The filter is null until this is called.
     */
    public void setFilter(Marker18 serializeFilter) {
        this.filter = serializeFilter;
    }

    public boolean isAsmEnabled() {
        return asmEnabled;
    }

    public Feature[] getFeatures() {
        return this.features;
    }
}
