/*
 * Reads keyframe arrays from a JsonReader and wraps the resulting list in the matching animatable
 * value type. Every public method funnels into KeyframeParser4.parseKeyframes. The methods differ
 * only in the value parser they pass and the scale factor. Scaled values use
 * FloatParserFactory.getDefaultScale(), and unscaled ones use 1.0f. The two generic helpers at the
 * bottom are the only calls to KeyframeParser4 in this class, so changing how they forward scale
 * or composition affects every value type.
 */
package com.lanmelor;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

public class AnimatableValueParsers {

    public static AnimatableFloatValue parseAnimatableFloat(JsonReader jsonReader, Composition composition) throws IOException {
        return new AnimatableFloatValue(parseKeyframes(jsonReader, FloatParserFactory.getDefaultScale(), composition, PointFParser.INSTANCE));
    }

    public static AnimatableShapeValue parseDefaultScale(JsonReader jsonReader, Composition composition) throws IOException {
        return parseAnimatableScale(jsonReader, composition, true);
    }

    /**
     * The flag picks the scale. True applies FloatParserFactory's default scale, and false passes
     * a factor of 1.0f instead.
     */
    public static AnimatableShapeValue parseAnimatableScale(JsonReader jsonReader, Composition composition, boolean z) throws IOException {
        return new AnimatableShapeValue(parseKeyframes(jsonReader, z ? FloatParserFactory.getDefaultScale() : 1.0f, composition, FloatParser.INSTANCE));
    }

    public static IntegerPipeline parseAnimatableDimension(JsonReader jsonReader, Composition composition) throws IOException {
        return new IntegerPipeline(parseUnscaledKeyframes(jsonReader, composition, DimensionParser.INSTANCE));
    }

    public static AnimatableIntegerValue parseAnimatableInteger(JsonReader jsonReader, Composition composition) throws IOException {
        return new AnimatableIntegerValue(parseKeyframes(jsonReader, FloatParserFactory.getDefaultScale(), composition, ShapeDataParser.INSTANCE));
    }

    public static ColorKeyframeAnimation parseColorKeyframeAnimation(JsonReader jsonReader, Composition composition, int i) throws IOException {
        // Unlike the other methods, this one builds its value parser per call from i rather than
        // using a shared INSTANCE, so each call carries its own integer.
        return new ColorKeyframeAnimation(parseUnscaledKeyframes(jsonReader, composition, new ConstantIntValue(i)));
    }

    public static AnimatablePointValue parseShapeValue(JsonReader jsonReader, Composition composition) throws IOException {
        return new AnimatablePointValue(parseUnscaledKeyframes(jsonReader, composition, PointFParser2.INSTANCE));
    }

    public static AnimatableTextValue parseAnimatableText(JsonReader jsonReader, Composition composition) throws IOException {
        return new AnimatableTextValue(parseUnscaledKeyframes(jsonReader, composition, TextParser.INSTANCE));
    }

    public static IntegerListLoader parseGradientValue(JsonReader jsonReader, Composition composition) throws IOException {
        return new IntegerListLoader(parseUnscaledKeyframes(jsonReader, composition, GradientParser.INSTANCE));
    }

    /**
     * Passes a fixed scale factor of 1.0f instead of the default scale. The result is marked
     * nullable, and the wrapping methods above hand it on unchecked.
     */
    @Nullable
    public static <T> List<Keyframe3<T>> parseUnscaledKeyframes(JsonReader jsonReader, Composition composition, ValueParser2<T> valueParser2) throws IOException {
        return KeyframeParser4.parseKeyframes(jsonReader, composition, 1.0f, valueParser2);
    }

    /**
     * The caller chooses the scale here. The arguments are reordered because
     * KeyframeParser4.parseKeyframes takes the composition before the scale factor.
     */
    @Nullable
    public static <T> List<Keyframe3<T>> parseKeyframes(JsonReader jsonReader, float f, Composition composition, ValueParser2<T> valueParser2) throws IOException {
        return KeyframeParser4.parseKeyframes(jsonReader, composition, f, valueParser2);
    }
}
