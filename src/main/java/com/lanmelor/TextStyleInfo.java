package com.lanmelor;

/** Written from its callers. */

public class TextStyleInfo {
    public final String name;
    public final int index;

    public TextStyleInfo(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public static com.lanmelor.TextStyleInfo.RowSpacingStyle rowSpacingStyle = new RowSpacingStyle();
    public static com.lanmelor.TextStyleInfo.Rotation rotation;
    public static class Rotation {
        public int getValue() {
            return 0;
        }

    }

    /** The line spacing the line-space handlers set (161 close, 170 middle, 180 loose). */
    public static class RowSpacingStyle {
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

    }

}
