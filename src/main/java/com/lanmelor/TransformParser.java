/*
 * Reads one transform description from a JSON stream into an AnimatableTransform. parse walks the
 * keys of the object and hands each known key to PointParser or ShapeDataParser, skipping every
 * other key. The anchor, position, scale, rotation and skew results then each go through the
 * matching check above. Any of these that is absent or holds only its identity value (scale 1 by
 * 1, zero rotation or skew, anchor or position at the origin) is stored as null. Opacity and the
 * start and end values are passed through exactly as parsed.
 */
package com.lanmelor;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class TransformParser {

    /**
     * True when scale is absent or is static with a first keyframe of 1 by 1. Only the first
     * keyframe is read, so a static value must hold at least one keyframe or get(0) throws.
     */
    public static boolean isDefaultScale(PathKeyframeAnimator2 animatableScaleValue) {
        return animatableScaleValue == null || (animatableScaleValue.isStatic() && animatableScaleValue.getKeyframes().get(0).startValue.equalsSize(1f, 1f));
    }

    /**
     * floatValue() needs a non-null first start value, and parse makes sure rotation has one
     * before this check runs.
     */
    public static boolean isZeroRotation(FloatKeyframeAnimation3 r) {
        return r == null || (r.isStatic() && r.getKeyframes().get(0).startValue.floatValue() == 0);
    }

    public static boolean isZeroSkew(FloatKeyframeAnimation3 animatableSkewValue) {
        return animatableSkewValue == null || (animatableSkewValue.isStatic() && animatableSkewValue.getKeyframes().get(0).startValue.floatValue() == 0);
    }

    public static boolean isZeroSkewAngle(FloatKeyframeAnimation3 animatableSkewAngleValue) {
        return animatableSkewAngleValue == null || (animatableSkewAngleValue.isStatic() && animatableSkewAngleValue.getKeyframes().get(0).startValue.floatValue() == 0);
    }

    public static boolean isDefaultAnchorPoint(PointKeyframeProvider animatablePoint) {
        return animatablePoint == null || (animatablePoint.isStatic() && animatablePoint.getKeyframes().get(0).startValue.equals(0f, 0f));
    }

    /**
     * Any SplitPointValue and any non-static value return false even when their values are all
     * zero. Only null, or a static value whose first keyframe is (0, 0), counts as default.
     */
    public static boolean isDefaultPosition(AnimatablePointValue2<PointF, PointF> animatablePosition) {
        if (animatablePosition != null && (!(animatablePosition instanceof SplitPointValue) && animatablePosition.isStatic())) {
            PointF point = animatablePosition.getKeyframes().get(0).startValue;
            return point.equals(0f, 0f);
        }

        return animatablePosition == null;
    }

    public static AnimatableTransform parse(
            JsonReader reader, com.bytedance.adsdk.lottie.a composition) throws IOException {
        AnimatablePointValue2<PointF, PointF> position = null;
        PathKeyframeAnimator2 scale = null;
        FloatKeyframeAnimation3 rotation = null;
        FloatKeyframeAnimation3 skew = null;
        FloatKeyframeAnimation3 skewAngle = null;
        IntegerKeyframeAnimation4 opacity = null;
        FloatKeyframeAnimation3 start = null, end = null;
        PointKeyframeProvider anchorPoint = null;

        // The transform may come as an object or with the reader already inside one. beginObject
        // and endObject run only when the next token opens an object, so both forms read the same
        // keys.
        boolean isObject = reader.peek() == JsonToken.BEGIN_OBJECT;
        if (isObject)
            reader.beginObject();

        while (reader.hasNext()) {
            String propertyName = reader.nextName();
            switch (propertyName) {
                case "p":
                    position = PointParser.parseSplitPoint(reader, composition);
                    break;
                // The anchor is wrapped in its own object. Only its k entry is read, and the other
                // entries are skipped so the reader stays aligned for the outer loop.
                case "a":
                    reader.beginObject();
                    while (reader.hasNext()) {
                        propertyName = reader.nextName();
                        switch (propertyName) {
                            case "k":
                                anchorPoint = PointParser.parsePointKeyframes(reader, composition);
                                break;
                            default:
                                reader.skipValue();
                                break;
                        }
                    }
                    reader.endObject();
                    break;
                case "s":
                    scale = ShapeDataParser.parsePercentPairKeyframes(reader, composition);
                    break;
                case "o":
                    opacity = ShapeDataParser.parseColorKeyframes(reader, composition);
                    break;
                case "so":
                    start = ShapeDataParser.parseDimension(reader, composition, false);
                    break;
                case "eo":
                    end = ShapeDataParser.parseDimension(reader, composition, false);
                    break;
                case "sk":
                    skew = ShapeDataParser.parseDimension(reader, composition, false);
                    break;
                case "sa":
                    skewAngle = ShapeDataParser.parseDimension(reader, composition, false);
                    break;
                case "rz":
                    // If both rz and r appear, whichever comes later overwrites rotation.
                    composition.nip33ċnip33Ҥċ("Lottie doesn't support 3D layers.");
                    // falls through: a 3D rotation is read as a plain rotation
                case "r":
                    rotation = ShapeDataParser.parseDimension(reader, composition, false);
                    // make sure the rotation has a usable first keyframe
                    if (rotation.getKeyframes().isEmpty()) {
                        // A keyframe built from zero values gives the first-keyframe reads in
                        // isZeroRotation something to work on, instead of get(0) failing on an
                        // empty list.
                        rotation.getKeyframes().add(new Keyframe2<>(composition, 0f, 0f, null, 0f, composition.dxrGvĝdxrGvَĝ()));
                    } else if (rotation.getKeyframes().get(0).startValue == null) {
                        // A first keyframe whose start is null would break floatValue() in
                        // isZeroRotation. It is replaced in place, and the later keyframes are
                        // kept.
                        rotation.getKeyframes().set(0, new Keyframe2<>(composition, 0f, 0f, null, 0f, composition.dxrGvĝdxrGvَĝ()));
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        if (isObject)
            reader.endObject();
        // Each identity-valued property becomes null here. Opacity, start and end go in unchanged,
        // even when they were never present and are still null.
        return new AnimatableTransform(
                isDefaultAnchorPoint(anchorPoint) ? null : anchorPoint,
                isDefaultPosition(position) ? null : position,
                isDefaultScale(scale) ? null : scale,
                isZeroRotation(rotation) ? null : rotation,
                opacity,
                start,
                end,
                isZeroSkew(skew) ? null : skew,
                isZeroSkewAngle(skewAngle) ? null : skewAngle);
    }
}
