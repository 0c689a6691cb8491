/*
 * Polygon geometry value for fastjson, serialized with type, bbox and coordinates in that order.
 * The type name "Polygon" is passed to the TypedValues superclass.
 */
package com.lanmelor;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType(orders = {"type", "bbox", "coordinates"}, typeName = "Polygon")
public class PolygonGeometry extends TypedValues {
    public double[][][] coordinates;

    public PolygonGeometry() {
        super("Polygon");
    }

    public double[][][] getCoordinates() {
        return this.coordinates;
    }

    public void setCoordinates(double[][][] ds) {
        this.coordinates = ds;
    }
}
