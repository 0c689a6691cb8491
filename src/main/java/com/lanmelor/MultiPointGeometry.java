/*
 * MultiPoint geometry mapped by fastjson. The constructor fixes the type name, and coordinates is
 * written after type and bbox.
 */
package com.lanmelor;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType(typeName = "MultiPoint", orders = {"type", "bbox", "coordinates"})
public class MultiPointGeometry extends TypedValues {

    public double[][] coordinates;

    public MultiPointGeometry() {
        super("MultiPoint");
    }

    public double[][] getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(double[][] coordinates) {
        this.coordinates = coordinates;
    }
}
