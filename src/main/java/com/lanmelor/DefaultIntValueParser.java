package com.lanmelor;

import android.util.JsonReader;

import java.io.IOException;

/** Reads a gradient of the given number of colour stops as a {@link ColorGradient}. */
public class DefaultIntValueParser implements ValueParser<ColorGradient> {
    public final int colorCount;

    public DefaultIntValueParser(int colorCount) {
        this.colorCount = colorCount;
    }

    @Override
    public ColorGradient parse(JsonReader jsonReader, float f) throws IOException {
        ColorStops stops = (ColorStops) new GradientStopsParser(colorCount).parse(jsonReader, f);
        return new ColorGradient(stops.positions, stops.colors);
    }
}
