package com.lanmelor;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType(typeName = "MultiPolygon", orders = {"type", "bbox", "coordinates"})
public class MultiPolygonGeometry extends TypedValues {

    // Polygons, each a list of rings of positions.
    public double[][][][] coordinates;

    public MultiPolygonGeometry() {
        super("MultiPolygon");
    }

    public double[][][][] getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(double[][][][] coordinates) {
        this.coordinates = coordinates;
    }
}
