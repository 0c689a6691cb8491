/*
 * Parses a path keyframe entry from JSON through the keyframe parser, using point values and the
 * default scale.
 */
package com.lanmelor;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class AnimationParser {

    public static PathKeyframeEntry parse(JsonReader r, com.bytedance.adsdk.lottie.a composition) throws IOException {
        // Peeking leaves the token unread, so the keyframe parser still reads the whole value.
        boolean z = r.peek() == JsonToken.BEGIN_OBJECT;
        return new PathKeyframeEntry(composition, KeyframeFactory.parseKeyframes(r, composition, FloatParserFactory.getDefaultScale(), PointFParser3.INSTANCE, z, false));
    }

}
