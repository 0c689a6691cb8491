package com.lanmelor;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class AnimationParser {

    public static PathKeyframe parse(JsonReader r, com.bytedance.adsdk.lottie.a composition) throws IOException {
        // Peeking leaves the token unconsumed, so the keyframe parser still reads the object
        // start.
        boolean z = r.peek() == JsonToken.BEGIN_OBJECT;
        return new PathKeyframe(composition, KeyframeParser2.parseKeyframes(r, composition, CurveKeyHasher.getStartProgress(), PointFParser3.INSTANCE, z, false));
    }

}
