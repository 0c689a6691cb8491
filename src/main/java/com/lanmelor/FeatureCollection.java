/*
 * A FeatureCollection value for fastjson: it passes its type name up to TypedValues and keeps a
 * list of features that callers can change.
 */
package com.lanmelor;

import com.alibaba.fastjson.annotation.JSONType;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders entry sets the order fastjson uses for the named properties. The features list is not
 * among them.
 */
@JSONType(
        typeName = "FeatureCollection",
        orders = {"type", "bbox", "coordinates"}
)
public class FeatureCollection extends TypedValues {
    public List<Feature> features = new ArrayList();

    public FeatureCollection() {
        super("FeatureCollection");
    }

    public List<Feature> getFeatures() {
        // Returns the stored list itself, so callers that add or remove entries change this
        // collection.
        return this.features;
    }
}
