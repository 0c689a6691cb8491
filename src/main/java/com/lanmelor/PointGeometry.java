/*
 * Point whose JSON form holds a coordinates array; the x and y accessors are marked to stay out of
 * JSON, so coordinates is how x and y are read and written.
 */
package com.lanmelor;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * A geometry object representing a point, using a set of coordinates in the form (x, y)
 */
@JSONType(orders = { "type", "bbox", "coordinates" }, typeName = "Point")
public class PointGeometry extends TypedValues {

    public double x, y;

    public PointGeometry() {
        super("Point");
    }

    // Null or empty input resets the point to (0,0). A single element sets only x and leaves y as
    // it was, e.g. [3] applied to (1,2) gives (3,2). Elements after the second are ignored.
    public void setCoordinates(double[] coordinates) {
        if (coordinates == null || coordinates.length == 0){
            this.x = 0;
            this.y = 0;
        }
        else if (coordinates.length == 1) {
            this.x = coordinates[0];
        }
        else {
            this.x = coordinates[0];
            this.y = coordinates[1];
        }
    }

    @JSONField(serialize = false)
    public double getX() {
        return this.x;
    }

    @JSONField(deserialize = false)
    public void setX(double x) {
        this.x = x;
    }

    @JSONField(serialize = false)
    public double getY() {
        return this.y;
    }

    @JSONField(deserialize = false)
    public void setY(double y) {
        this.y = y;
    }

    public double[] getCoordinates() {
        // Builds a new array on every call, so changing it does not move the point.
        return new double[] {x, y};
    }
}
