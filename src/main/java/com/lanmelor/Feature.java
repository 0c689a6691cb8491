package com.lanmelor;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType(typeName = "Feature", orders = {"type", "id", "bbox", "geometry", "properties"})
public class Feature extends TypedValues {

    public String id;
    public TypedValues geometry;
    public Map<String, String> properties = new LinkedHashMap<String, String>();

    public Feature() {
        super("Feature");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TypedValues getGeometry() {
        return geometry;
    }

    public void setGeometry(TypedValues geometry) {
        this.geometry = geometry;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }
}
