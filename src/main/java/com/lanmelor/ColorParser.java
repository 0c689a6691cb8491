package com.lanmelor;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the ugeno template's CSS colours: "#rrggbb", "#aarrggbb", "rgb(r, g, b)", "rgba(r, g, b, a)"
 * (a from 0 to 1) and "linear-gradient(angle, colour [stop%], ...)".
 */
public class ColorParser {

    /** A linear gradient's colours, in order. */
    public static class Gradient {
        public int[] colors;
    }

    /** The colour, or 0 (transparent) when the text is empty or not a colour. */
    public static int parseColor(String text) {
        return parseColor(text, 0);
    }

    public static int parseColor(String text, int defaultColor) {
        if (TextUtils.isEmpty(text)) {
            return defaultColor;
        }
        String value = text.trim();
        try {
            if (value.startsWith("rgb")) {
                int open = value.indexOf('(');
                int close = value.lastIndexOf(')');
                String[] parts = value.substring(open + 1, close).split(",");
                int r = Integer.parseInt(parts[0].trim());
                int g = Integer.parseInt(parts[1].trim());
                int b = Integer.parseInt(parts[2].trim());
                int a = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
                return Color.argb(a, r, g, b);
            }
            return Color.parseColor(value);
        } catch (RuntimeException e) {
            return defaultColor;
        }
    }

    /** The colour with its alpha replaced (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** The gradient's colours; an angle ("90deg") and stop positions ("30%") are skipped. */
    public static Gradient parseGradient(String text) {
        Gradient gradient = new Gradient();
        int open = text.indexOf('(');
        int close = text.lastIndexOf(')');
        List<Integer> colors = new ArrayList<>();
        if (open >= 0 && close > open) {
            for (String part : splitTopLevel(text.substring(open + 1, close))) {
                String item = part.trim();
                if (item.endsWith("deg")) {
                    continue;
                }
                int space = item.lastIndexOf(' ');
                if (item.endsWith("%") && space > item.lastIndexOf(')')) {
                    item = item.substring(0, space).trim();
                }
                colors.add(parseColor(item));
            }
        }
        gradient.colors = new int[colors.size()];
        for (int i = 0; i < gradient.colors.length; i++) {
            gradient.colors[i] = colors.get(i);
        }
        return gradient;
    }

    /** Splits on the commas that are not inside parentheses. */
    private static List<String> splitTopLevel(String text) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == ',' && depth == 0) {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }
}
