package com.lanmelor;

import java.util.HashMap;
import java.util.Map;

import app.reader.reader.app.TapType;

/**
 * The tap zones of a page for one scroll direction ("right_to_left": left third back, right third
 * forward; "up": top third back, bottom third forward); the middle opens the menu. A double tap
 * has no action.
 */
public class ScrollDirection {
    public static Map<String, ScrollDirection> cache = new HashMap<>();

    public String name;

    public ScrollDirection(String name) {
        this.name = name;
    }

    /** The action id for a tap at (x, y) on a page of the given size, null for none. */
    public Object createAction(int x, int y, int width, int height, Object tapType) {
        if (tapType == TapType.doubleTap || width <= 0 || height <= 0) {
            return null;
        }
        int position = "up".equals(name) ? y * 3 / height : x * 3 / width;
        if (position <= 0) {
            return "previousPage";
        }
        if (position >= 2) {
            return "nextPage";
        }
        return "menu";
    }
}
