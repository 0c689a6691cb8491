/*
 * Abstract base for fastjson-mapped geometry types with a fixed type string and a mutable array of
 * doubles; JSONType lists the concrete geometry classes and names "type" as the key used to choose
 * among them.
 */
package com.lanmelor;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType(seeAlso = {LineStringGeometry.class, MultiLineStringGeometry.class, MultiPolygonGeometry.class, PointGeometry.class, MultiPointGeometry.class, PolygonGeometry.class, GeometryCollection.class, Feature.class, FeatureCollection.class}, typeKey = "type")
public abstract class TypedValues {
    public double[] values;
    public final String type;

    public TypedValues(String type) {
        this.type = type;
    }

    // Returns the stored array itself, so changes by the caller reach this object.
    public double[] getValues() {
        return this.values;
    }

    public void setValues(double[] values) {
        this.values = values;
    }

    public String getType() {
        return this.type;
    }
}
