package com.lanmelor;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.GradientColorParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a gradient keyframe value of the given number of colour stops. */
public class ConstantIntValue implements ValueParser2<ColorValue> {
    public final int colorPoints;

    public ConstantIntValue(int colorPoints) {
        this.colorPoints = colorPoints;
    }

    @Override
    public ColorValue parse(JsonReader reader, float scale) throws IOException {
        GradientColor gradient = new GradientColorParser(colorPoints).parse(reader, scale);
        return new ColorValue(gradient.getPositions(), gradient.getColors());
    }
}
