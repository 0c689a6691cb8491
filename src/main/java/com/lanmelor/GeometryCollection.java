package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType(typeName = "GeometryCollection", orders = {"type", "bbox", "geometries"})
public class GeometryCollection extends TypedValues {

    public List<TypedValues> geometries = new ArrayList<TypedValues>();

    public GeometryCollection() {
        super("GeometryCollection");
    }

    public List<TypedValues> getGeometries() {
        return geometries;
    }
}
