package com.lanmelor;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType(typeName = "LineString", orders = {"type", "bbox", "coordinates"})
public class LineStringGeometry extends TypedValues {

    // Each inner array holds one position's coordinate values.
    public double[][] coordinates;

    public LineStringGeometry() {
        super("LineString");
    }

    public double[][] getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(double[][] coordinates) {
        this.coordinates = coordinates;
    }
}
