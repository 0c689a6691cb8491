package com.lanmelor;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads an animated point of a shape for the lottie models. */
public class PointValueParsers {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");
    public static final JsonReader.Options KEYFRAMES_NAMES = JsonReader.Options.of("k");

    /**
     * A point object: one point path under "k", or x and y animated apart. The path wins when both
     * are given; an expression in x or y is skipped with a warning.
     */
    public static AnimatableValue<PointF, PointF> parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatablePathValue pathAnimation = null;
        AnimatableFloatValue xAnimation = null;
        AnimatableFloatValue yAnimation = null;
        boolean hasExpressions = false;

        reader.beginObject();
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    pathAnimation = AnimatablePathValueParser.parse(reader, composition);
                    break;
                case 1:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        hasExpressions = true;
                        reader.skipValue();
                    } else {
                        xAnimation = AnimatableValueParser.parseFloat(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        hasExpressions = true;
                        reader.skipValue();
                    } else {
                        yAnimation = AnimatableValueParser.parseFloat(reader, composition);
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (hasExpressions) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        if (pathAnimation != null) {
            return pathAnimation;
        }
        return new AnimatableSplitDimensionPathValue(xAnimation, yAnimation);
    }

    /**
     * An animated point such as a size: the keyframes under "k" (in dp), the other keys skipped.
     * An expression gives a warning and no keyframes.
     */
    public static AnimatablePointValue parseAnimatablePoint(JsonReader reader, LottieComposition composition) throws IOException {
        List<Keyframe<PointF>> keyframes = new ArrayList<>();
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return new AnimatablePointValue(keyframes);
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(KEYFRAMES_NAMES) == 0) {
                keyframes.addAll(AnimatablePathValueParser.parse(reader, composition).getKeyframes());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new AnimatablePointValue(keyframes);
    }
}
