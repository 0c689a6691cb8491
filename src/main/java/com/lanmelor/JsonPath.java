package com.lanmelor;

/**
 * One level of the path a serializer is writing: the object, the field name it sits under and
 * the enclosing level.
 */
public class JsonPath {
    public final JsonPath parent;
    public final Object object;
    public final Object fieldName;
    public final int features;

    public JsonPath(JsonPath parent, Object object, Object fieldName, int features) {
        this.parent = parent;
        this.object = object;
        this.fieldName = fieldName;
        this.features = features;
    }

    @Override
    public String toString() {
        if (parent == null) {
            return "$";
        }
        if (fieldName instanceof Integer) {
            return parent + "[" + fieldName + "]";
        }
        return parent + "." + fieldName;
    }
}
