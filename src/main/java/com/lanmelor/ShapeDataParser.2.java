package com.lanmelor;

import android.util.JsonReader;

import com.bytedance.adsdk.lottie.LottieComposition;

import java.io.IOException;
import java.util.List;

/**
 * Wraps keyframe lists in animatable values. The methods differ only in the value parser, the
 * scale and the final flag.
 */
public class ShapeDataParser {
    public static PathKeyframeAnimator3 parseScalarKeyframes(JsonReader jr, LottieComposition composition) throws IOException {
        // Scales by CurveKeyHasher.getPercentScale(), unlike the helpers that use 1.0.
        return new PathKeyframeAnimator3(parseKeyframeList(jr, CurveKeyHasher.getPercentScale(), composition, ScalarValueParser.INSTANCE));
    }

    /**
     * When scaled is true, values are scaled by getPercentScale(). When false, scale 1 keeps them
     * as read.
     */
    public static FloatKeyframeAnimation3 parseDimension(JsonReader jr, LottieComposition composition, boolean scaled) throws IOException {
        float scale;
        if (scaled) {
            scale = CurveKeyHasher.getPercentScale();
        } else {
            scale = 1.0F;
        }

        return new FloatKeyframeAnimation3(parseKeyframeList(jr, scale, composition, FloatValueReader.INSTANCE));
    }

    public static FloatKeyframeAnimation3 parseDefaultDimension(JsonReader jr, LottieComposition composition) throws IOException {
        return parseDimension(jr, composition, true);
    }

    public static <T> List<Keyframe2<T>> parseKeyframeList(JsonReader jr, float scale, LottieComposition composition, ValueParser<T> parser) throws IOException {
        // Passes false as the last argument. Only parseSizeKeyframes passes true.
        return KeyframeParser.parseKeyframes(jr, composition, scale, parser, false);
    }

    public static TextKeyframeAnimator parseTextKeyframes(JsonReader jr, LottieComposition composition) throws IOException {
        return new TextKeyframeAnimator(parseKeyframeList(jr, CurveKeyHasher.getPercentScale(), composition, TextDocumentParser.instance));
    }

    /**
     * Scale 1.0 keeps values as read.
     */
    public static <T> List<Keyframe2<T>> parseDefaultKeyframes(JsonReader jr, LottieComposition composition, ValueParser<T> parser) throws IOException {
        return KeyframeParser.parseKeyframes(jr, composition, 1.0F, parser, false);
    }

    public static ColorKeyframeHolder parsePathKeyframes(JsonReader jr, LottieComposition composition) throws IOException {
        return new ColorKeyframeHolder(parseDefaultKeyframes(jr, composition, ColorJsonParser.INSTANCE));
    }

    public static PathKeyframeAnimator2 parsePercentPairKeyframes(JsonReader jr, LottieComposition composition) throws IOException {
        return new PathKeyframeAnimator2(parseDefaultKeyframes(jr, composition, PercentPairReader.INSTANCE));
    }

    public static KeyframeListInterpolator parseIntKeyframes(JsonReader jr, LottieComposition composition, int value) throws IOException {
        // value is handed to DefaultIntValueParser for each keyframe.
        return new KeyframeListInterpolator(parseDefaultKeyframes(jr, composition, new DefaultIntValueParser(value)));
    }

    public static IntegerKeyframeAnimation4 parseColorKeyframes(JsonReader jr, LottieComposition composition) throws IOException {
        return new IntegerKeyframeAnimation4(parseDefaultKeyframes(jr, composition, IntegerValueParser.INSTANCE));
    }

    public static AnimatableSizeValue parseSizeKeyframes(JsonReader jr, LottieComposition composition) throws IOException {
        // The only call that passes true as the final argument. It also applies the percent scale.
        return new AnimatableSizeValue(KeyframeParser.parseKeyframes(jr, composition, CurveKeyHasher.getPercentScale(), PointFJsonParser.INSTANCE, true));
    }
}
