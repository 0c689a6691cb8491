/*
 * Builds the color palette for a reading page from a theme name: the constructor picks background,
 * text and accent colors, and each color goes through createColor, which keys it as
 * "<theme>:<Key>" in the "Colors" group with an ARGB value. "defaultDark" has its own palette;
 * every other name shares the selection, hyperlink and failed-state colors and differs only in
 * background and text. Header and footer option colors reuse the text color's RGB with a fixed
 * alpha, so they follow the text hue. Unmatched names, null included, fall back to the same values
 * as "lite_yellow". Static fields hold state shared by every instance, starting with an empty
 * themes map.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.HashMap;

public class ReadingTheme {
    /**
     * Created empty by the static initializer and shared by every instance; the constructor does
     * not add to it.
     */
    public static final HashMap<String, ReadingTheme> themes;
    /**
     * The ThemeColor and ThemeResource fields are final, so each constructor branch must assign
     * every one of them exactly once; that is why each name branch repeats the colorGroup and
     * background assignments.
     */
    public final ThemeColor background;
    /**
     * Wallpaper resource in the "Colors" group, keyed "<theme>:Wallpaper" with an empty third
     * argument, built the same way in every branch.
     */
    public final ThemeResource colorGroup;
    public final ThemeColor failedButtonText;
    public final ThemeColor failedContentText;
    public final ThemeColor failedTitleText;
    public final ThemeColor footerBatteryOption;
    public final ThemeColor footerTitleOption;
    public final ThemeColor headerTitleOption;
    public final ThemeColor highlighting;
    public final ThemeColor hyperlink;
    public final ThemeColor hyperbonus;
    public final ThemeColor selectionBackground;
    public final ThemeColor selectionForeground;
    public final ThemeColor text;
    public final ThemeColor visitedHyperlink;

    static {
        new ArrayList<>();
        themes = new HashMap<>();
    }

    public ReadingTheme(String themeName) {
        // Calling equals on the literal keeps a null themeName from throwing; null passes through
        // the else branch to its final fallback.
        if ("defaultDark".equals(themeName)) {
            this.colorGroup = new ThemeResource("Colors", StringUtils3.concat(themeName, ":Wallpaper"), "");
            this.background = createColor(themeName, "Background", 255, 8, 8, 8);
            this.selectionBackground = createColor(themeName, "SelectionBackground", 255, 82, 131, 194);
            this.selectionForeground = createColor(themeName, "SelectionForeground", 255, 116, 47, 13);
            this.highlighting = createColor(themeName, "Highlighting", 255, 96, 96, 128);
            // Alpha 128 out of 255 makes the white text about half opaque over the near-black
            // background.
            this.text = createColor(themeName, "Text", 128, 255, 255, 255);
            this.hyperlink = createColor(themeName, "Hyperlink", 255, 33, 51, 90);
            this.visitedHyperlink = createColor(themeName, "VisitedHyperlink", 255, 200, 139, 255);
            createColor(themeName, "HeaderAndFooterUnion", 255, 71, 71, 71);
            // Alpha 89 gives the header and footer labels roughly 35% opaque white, dimmer than
            // the body text.
            this.headerTitleOption = createColor(themeName, "HeaderTitleOption", 89, 255, 255, 255);
            this.footerTitleOption = createColor(themeName, "FooterTitleOption", 89, 255, 255, 255);
            this.footerBatteryOption = createColor(themeName, "FooterBatteryOption", 89, 255, 255, 255);
            this.failedTitleText = createColor(themeName, "FailedTitleText", 255, 102, 102, 102);
            this.failedContentText = createColor(themeName, "FailedContentText", 255, 66, 69, 66);
            this.failedButtonText = createColor(themeName, "FailedButtonText", 255, 102, 102, 102);
            createColor(themeName, "FailedSubRegionButtonText", 255, 82, 86, 82);
            this.hyperbonus = createColor(themeName, "Hyperbonus", 255, 68, 68, 68);
        } else {
            // Shared by every non-dark name: these five colors do not depend on which theme was
            // chosen.
            this.selectionBackground = createColor(themeName, "SelectionBackground", 255, 82, 131, 194);
            this.selectionForeground = createColor(themeName, "SelectionForeground", 255, 255, 85, 25);
            this.highlighting = createColor(themeName, "Highlighting", 255, 255, 192, 128);
            this.hyperlink = createColor(themeName, "Hyperlink", 255, 60, 103, 180);
            this.visitedHyperlink = createColor(themeName, "VisitedHyperlink", 255, 200, 139, 255);
            createColor(themeName, "HeaderAndFooterUnion", 112, 0, 0, 0);
            // Text color of the theme; header and footer options reuse its RGB part.
            int textAlpha;
            int textRed;
            int textGreen;
            int textBlue;
            // Several names map to identical values: memory and lite_pick, gray and lite_gray,
            // eye_friendly and lite_green, darkyellow and lite_brown, and the final fallback
            // matches lite_yellow; simple differs from gray only by a lighter background.
            if ("memory".equals(themeName)) {
                this.colorGroup = new ThemeResource("Colors", StringUtils3.concat(themeName, ":Wallpaper"), "");
                this.background = createColor(themeName, "Background", 255, 240, 219, 220);
                textAlpha = 255;
                textRed = 126;
                textGreen = 42;
                textBlue = 43;
            } else if ("gray".equals(themeName)) {
                this.colorGroup = new ThemeResource("Colors", StringUtils3.concat(themeName, ":Wallpaper"), "");
                this.background = createColor(themeName, "Background", 255, 224, 224, 224);
                // Alpha 214 renders the black text at about 84% opacity over the light gray
                // background.
                textAlpha = 214;
                textRed = 0;
                textGreen = 0;
                textBlue = 0;
            } else if ("simple".equals(themeName)) {
                this.colorGroup = new ThemeResource("Colors", StringUtils3.concat(themeName, ":Wallpaper"), "");
                this.background = createColor(themeName, "Background", 255, 245, 245, 245);
                textAlpha = 214;
                textRed = 0;
                textGreen = 0;
                textBlue = 0;
            } else if ("eye_friendly".equals(themeName)) {
                this.colorGroup = new ThemeResource("Colors", StringUtils3.concat(themeName, ":Wallpaper"), "");
                this.background = createColor(themeName, "Background", 255, 204, 231, 202);
                textAlpha = 255;
                textRed = 29;
                textGreen = 50;
                textBlue = 27;
            } else if ("darkyellow".equals(themeName)) {
                this.colorGroup = new ThemeResource("Colors", StringUtils3.concat(themeName, ":Wallpaper"), "");
                this.background = createColor(themeName, "Background", 255, 237, 200, 151);
                textAlpha = 255;
                textRed = 78;
                textGreen = 48;
                textBlue = 14;
            } else if ("lite_green".equals(themeName)) {
                this.colorGroup = new ThemeResource("Colors", StringUtils3.concat(themeName, ":Wallpaper"), "");
                this.background = createColor(themeName, "Background", 255, 204, 231, 202);
                textAlpha = 255;
                textRed = 29;
                textGreen = 50;
                textBlue = 27;
            } else if ("lite_gray".equals(themeName)) {
                this.colorGroup = new ThemeResource("Colors", StringUtils3.concat(themeName, ":Wallpaper"), "");
                this.background = createColor(themeName, "Background", 255, 224, 224, 224);
                textAlpha = 214;
                textRed = 0;
                textGreen = 0;
                textBlue = 0;
            } else if ("lite_brown".equals(themeName)) {
                this.colorGroup = new ThemeResource("Colors", StringUtils3.concat(themeName, ":Wallpaper"), "");
                this.background = createColor(themeName, "Background", 255, 237, 200, 151);
                textAlpha = 255;
                textRed = 78;
                textGreen = 48;
                textBlue = 14;
            } else if ("lite_yellow".equals(themeName)) {
                this.colorGroup = new ThemeResource("Colors", StringUtils3.concat(themeName, ":Wallpaper"), "");
                this.background = createColor(themeName, "Background", 255, 250, 237, 209);
                textAlpha = 255;
                textRed = 83;
                textGreen = 60;
                textBlue = 9;
            } else if ("lite_pick".equals(themeName)) {
                this.colorGroup = new ThemeResource("Colors", StringUtils3.concat(themeName, ":Wallpaper"), "");
                this.background = createColor(themeName, "Background", 255, 240, 219, 220);
                textAlpha = 255;
                textRed = 126;
                textGreen = 42;
                textBlue = 43;
            } else {
                // Fallback for any other name; it writes the same background and text values as
                // lite_yellow.
                this.colorGroup = new ThemeResource("Colors", StringUtils3.concat(themeName, ":Wallpaper"), "");
                this.background = createColor(themeName, "Background", 255, 250, 237, 209);
                textAlpha = 255;
                textRed = 83;
                textGreen = 60;
                textBlue = 9;
            }
            // Every branch above sets all four locals, which Java's definite-assignment rule
            // requires before they are read here.
            this.text = createColor(themeName, "Text", textAlpha, textRed, textGreen, textBlue);
            // Same RGB as the text with alpha 138: for memory the text is (255, 126, 42, 43) and
            // the header becomes (138, 126, 42, 43), about 54% opaque.
            this.headerTitleOption = createColor(themeName, "HeaderTitleOption", 138, textRed, textGreen, textBlue);
            this.footerTitleOption = createColor(themeName, "FooterTitleOption", 138, textRed, textGreen, textBlue);
            this.footerBatteryOption = createColor(themeName, "FooterBatteryOption", 138, textRed, textGreen, textBlue);
            // The failed-state text colors are fixed grays that ignore the chosen name, unlike the
            // header and footer colors.
            this.failedTitleText = createColor(themeName, "FailedTitleText", 255, 102, 102, 102);
            this.failedContentText = createColor(themeName, "FailedContentText", 255, 99, 99, 99);
            this.failedButtonText = createColor(themeName, "FailedButtonText", 255, 102, 102, 102);
            createColor(themeName, "FailedSubRegionButtonText", 255, 33, 33, 33);
            this.hyperbonus = createColor(themeName, "Hyperbonus", 255, 170, 147, 136);
        }
    }

    /**
     * Builds the key by plain concatenation: createColor("gray", "Text", 214, 0, 0, 0) yields a
     * ThemeColor in group "Colors" keyed "gray:Text" holding ArgbColor(214, 0, 0, 0), with alpha
     * first in the argument order; a null theme gives the key prefix "null".
     */
    public static ThemeColor createColor(String theme, String key, int alpha, int red, int green, int blue) {
        return new ThemeColor("Colors", theme + ":" + key, new ArgbColor(alpha, red, green, blue));
    }
    /**
     * Static, so one value is shared by every ReadingTheme; the constructor does not set it.
     */
    public static ThemeColor primaryColor;
    public static ThemeColor secondaryColor;
    public static Object backgroundSource;
    public static Object theme;
    public static Object titleSlot;
    public static Object footerSlot;
    /**
     * Instance fields, unlike their static neighbours; they stay null because the constructor does
     * not assign them.
     */
    public Object dimmedRegion;
    public Object regularRegion;
    /**
     * Static int that reads 0 until some caller assigns it.
     */
    public static int textColor;
    public static Object indicatorRegion;
    public static Object pageNumberRegion;
}
