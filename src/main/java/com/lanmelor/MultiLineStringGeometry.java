package com.lanmelor;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType(typeName = "MultiLineString", orders = {"type", "bbox", "coordinates"})
public class MultiLineStringGeometry extends TypedValues {

    // One array of positions per line string.
    public double[][][] coordinates;

    public MultiLineStringGeometry() {
        super("MultiLineString");
    }

    public double[][][] getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(double[][][] coordinates) {
        this.coordinates = coordinates;
    }
}
