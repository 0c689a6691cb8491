/*
 * Reads one shape object from a Lottie JSON stream and returns what the parser for its "ty" value
 * builds, or null. Keys before "ty" are consumed here, and "d" is kept as a winding value for
 * ellipses and stars. Keys after "ty" are left to the type parser, and anything it leaves unread
 * is skipped before the object is closed. The reader must start at the object's opening brace.
 */
package com.lanmelor;

import android.util.JsonReader;

import com.bytedance.adsdk.lottie.a;

import java.io.IOException;

public class ShapeParser2 {
    public static LayerFactory parseShape(JsonReader jr, a composition) throws IOException {
        LayerFactory shapes = null;
        String shapeType = null;
        // Stays 2 when "d" is absent or comes after "ty", since only keys before "ty" are read
        // here.
        int windingRule = 2;
        jr.beginObject();

        // Reads keys until the shape type; the rest of the object is left for the type's parser
        keys:
        while(jr.hasNext()) {
            String key = jr.nextName();
            switch(key) {
            case "d":
                windingRule = jr.nextInt();
                break;
            case "ty":
                shapeType = jr.nextString();
                break keys;
            default:
                jr.skipValue();
            }
        }

        // Without "ty" the loop has already consumed every key, so the object can be closed at
        // once.
        if (shapeType == null) {
            jr.endObject();
            return null;
        }

        switch(shapeType) {
        case "el":
            shapes = EllipseParser.parse(jr, composition, windingRule);
            break;
        case "fl":
            shapes = FillJsonParser.parseFill(jr, composition);
            break;
        case "gf":
            shapes = GradientFillParser.parse(jr, composition);
            break;
        case "gr":
            shapes = GroupParser.parse(jr, composition);
            break;
        case "gs":
            shapes = GradientStrokeParser.parse(jr, composition);
            break;
        case "tr":
            shapes = TransformParser.parse(jr, composition);
            break;
        case "mm":
            shapes = MergePathsParser.parse(jr);
            composition.addWarning("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
            break;
        case "sh":
            shapes = ShapePathParser.parse(jr, composition);
            break;
        case "sr":
            shapes = StarParser.parse(jr, composition, windingRule);
            break;
        case "st":
            shapes = StrokeParser.parse(jr, composition);
            break;
        case "rc":
            shapes = RectangleShapeParser2.parse(jr, composition);
            break;
        case "tm":
            shapes = TrimPathParser.parse(jr, composition);
            break;
        case "rd":
            shapes = LayerParser.parseLayer(jr, composition);
            break;
        case "rp":
            shapes = RepeaterParser.parse(jr, composition);
            break;
        default:
            // An unknown type leaves shapes null, and its remaining keys are skipped below.
            LottieLogger.warning("Unknown shape type ".concat(shapeType));
        }

        // Type parsers may stop early, and endObject would throw if keys were still pending.
        while(jr.hasNext()){
            jr.skipValue();
        }


        jr.endObject();
        return shapes;
    }
}
