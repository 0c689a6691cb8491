/*
 * Reads one shape path from JSON into ShapeData: a start point plus one cubic segment for each
 * later vertex. The object may be wrapped in an array. Keys c, i, o and v give the closed flag,
 * in-tangents, out-tangents and vertices, and parsePoints scales each point list. Tangents are
 * relative to their vertex, so each segment's control points are made absolute by adding the
 * tangent to its vertex.
 */
package com.lanmelor;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser2 implements JsonValueParser, ValueParser {
    /**
     * Shared instance; parse keeps all its state in locals.
     */
    public static final ShapeDataParser2 instance = new ShapeDataParser2();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        // An optional wrapping array is entered here and closed after the object.
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
        }

        reader.beginObject();
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        List<PointF> vertices = null;
        boolean closed = false;

        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "c":
                    closed = reader.nextBoolean();
                    break;
                case "i":
                    inTangents = StatsReporter2.parsePoints(reader, scale);
                    break;
                case "o":
                    outTangents = StatsReporter2.parsePoints(reader, scale);
                    break;
                case "v":
                    vertices = StatsReporter2.parsePoints(reader, scale);
                    break;
                default:
                    // Unknown keys are skipped, so extra fields do not break parsing.
                    reader.skipValue();
            }
        }

        reader.endObject();
        if (reader.peek() == JsonToken.END_ARRAY) {
            reader.endArray();
        }

        // All three lists are required and a missing key throws below, while an empty vertex list
        // gives an open shape at the origin with no segments.
        if (vertices != null && inTangents != null && outTangents != null) {
            if (vertices.isEmpty()) {
                return new ShapeData(new PointF(), false, Collections.emptyList());
            } else {
                int size = vertices.size();
                PointF start = vertices.get(0);
                List<PointFTriple> curves = new ArrayList<>(size);

                PointF previous;
                PointF vertex;
                // Segment i runs from vertex i-1 to vertex i. For example, vertices (0,0) and
                // (10,0), an out-tangent (3,0) on the first and an in-tangent (-3,0) on the second
                // give controls (3,0) and (7,0), ending at (10,0).
                for (int i = 1; i < size; ++i) {
                    vertex = vertices.get(i);
                    previous = vertices.get(i - 1);
                    // Both tangent lists need at least as many entries as there are vertices, or
                    // get throws IndexOutOfBoundsException.
                    PointF outTangent = outTangents.get(i - 1);
                    PointF inTangent = inTangents.get(i);
                    PointF firstControl = StatsReporter2.addPoints(previous, outTangent);
                    PointF secondControl = StatsReporter2.addPoints(vertex, inTangent);
                    curves.add(new PointFTriple(firstControl, secondControl, vertex));
                }

                // Closing segment from the last vertex back to the first
                if (closed) {
                    // Uses the last out-tangent and the first in-tangent, so a closed shape with n
                    // vertices gets n segments and an open one gets n-1.
                    vertex = vertices.get(0);
                    previous = vertices.get(size - 1);
                    PointF outTangent = outTangents.get(size - 1);
                    PointF inTangent = inTangents.get(0);
                    PointF firstControl = StatsReporter2.addPoints(previous, outTangent);
                    PointF secondControl = StatsReporter2.addPoints(vertex, inTangent);
                    curves.add(new PointFTriple(firstControl, secondControl, vertex));
                }

                return new ShapeData(start, closed, curves);
            }
        } else {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
    }
}
