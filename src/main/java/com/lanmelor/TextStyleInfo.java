package com.lanmelor;

/** Written from its callers. */

public class TextStyleInfo {
    public final String name;
    public final int index;

    public TextStyleInfo(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public static com.lanmelor.TextStyleInfo.RowSpacingStyle rowSpacingStyle;
    public static com.lanmelor.TextStyleInfo.Rotation rotation;
    public static class Rotation {
        public int getValue() {
            return 0;
        }

    }

    public static class RowSpacingStyle {
        public int getValue() {
            return 0;
        }

    }

}
