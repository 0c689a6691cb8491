/*
 * Turns a flat JSON list of numbers, with or without enclosing array brackets, into a gradient of
 * stop positions and colors, reading four numbers per stop: position, then red, green and blue
 * from 0 to 1. Any numbers past those stops are read as (position, opacity) pairs, and each stop's
 * alpha is interpolated from them by the stop's position. A colorCount of -1 is replaced on the
 * first parse by the list size divided by four, and later parses on the same instance keep that
 * count.
 */
package com.lanmelor;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public class ColorGradientReader implements JsonValueParser {
    /**
     * Number of color stops; -1 means infer it from the data, e.g. 10 numbers give 10 / 4 = 2
     * stops, with the last 2 numbers left as one opacity pair.
     */
    public int colorCount;

    public ColorGradientReader(int i) {
        this.colorCount = i;
    }

    @Override
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        boolean z;
        ArrayList arrayList = new ArrayList();
        // Accepts both a bare run of numbers and one wrapped in an array, so brackets are only
        // opened and closed when actually present.
        if (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            jsonReader.beginArray();
        }
        while (jsonReader.hasNext()) {
            arrayList.add(Float.valueOf((float) jsonReader.nextDouble()));
        }
        if (z) {
            jsonReader.endArray();
        }
        if (this.colorCount == -1) {
            this.colorCount = arrayList.size() / 4;
        }
        float[] fArr = new float[this.colorCount];
        int[] iArr = new int[this.colorCount];
        int i3 = 0;
        int i4 = 0;
        // Each group of four fills one stop; green and red are held in i3 and i4 until the blue
        // value completes the color.
        for (int i5 = 0; i5 < this.colorCount * 4; i5++) {
            int i6 = i5 / 4;
            double floatValue = (double) ((Float) arrayList.get(i5)).floatValue();
            int i7 = i5 % 4;
            if (i7 == 0) {
                fArr[i6] = (float) floatValue;
            } else if (i7 == 1) {
                i4 = (int) (floatValue * 255.0d);
            } else if (i7 == 2) {
                i3 = (int) (floatValue * 255.0d);
            } else if (i7 == 3) {
                // Channels scale by 255 and truncate, so 0.5 becomes 127; alpha starts fully
                // opaque here.
                iArr[i6] = Color.argb(255, i4, i3, (int) (floatValue * 255.0d));
            }
        }
        ColorGradient2 colorGradient2 = new ColorGradient2(fArr, iArr);
        int i8 = this.colorCount * 4;
        // Only runs when opacity pairs follow the color stops; each pair is split into dArr
        // (positions) and dArr2 (opacities).
        if (arrayList.size() > i8) {
            // Trailing (position, opacity) pairs set each color stop's alpha by interpolation
            int size = (arrayList.size() - i8) / 2;
            double[] dArr = new double[size];
            double[] dArr2 = new double[size];
            int i9 = 0;
            int i10 = 0;
            while (i8 < arrayList.size()) {
                // i8 starts at colorCount * 4, which is even, so even indices are positions and
                // odd ones are opacities.
                if (i8 % 2 == 0) {
                    dArr[i10] = (double) ((Float) arrayList.get(i8)).floatValue();
                } else {
                    dArr2[i10] = (double) ((Float) arrayList.get(i8)).floatValue();
                    i10++;
                }
                i8++;
            }
            while (true) {
                int[] iArr2 = colorGradient2.colors;
                if (i9 >= iArr2.length) {
                    break;
                }
                int i11 = iArr2[i9];
                double d = (double) colorGradient2.positions[i9];
                double alpha;
                int i12 = 1;
                // Scans for the first pair whose position reaches the stop's position; if none
                // does, the last opacity is used.
                while (true) {
                    if (i12 >= size) {
                        alpha = dArr2[size - 1];
                        break;
                    }
                    double d2 = dArr[i12 - 1];
                    double d3 = dArr[i12];
                    if (dArr[i12] >= d) {
                        // Example: pairs (0, 1) and (1, 0.5) and a stop at 0.5 give t = 0.5 and
                        // alpha 0.75.
                        alpha = PathMath.lerp(dArr2[i12 - 1], dArr2[i12], (d - d2) / (d3 - d2));
                        break;
                    }
                    i12++;
                }
                // Replaces only the alpha, keeping the stop's RGB; 0.75 becomes 191.
                colorGradient2.colors[i9] = Color.argb((int) (alpha * 255.0d), Color.red(i11), Color.green(i11), Color.blue(i11));
                i9++;
            }
        }
        return colorGradient2;
    }
}
