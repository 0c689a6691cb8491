package com.lanmelor;

import java.util.HashMap;

/**
 * The reader's tap zones under one name: the page is split into vertical x horizontal zones, and
 * each zone (x, y) holds the action a tap runs and, separately, the second one ("action2"), each
 * kept as a string setting "name:Action" or "name:Action2" keyed by "x,y". The zone counts are
 * int settings "name:Vertical" and "name:Horizontal".
 */
public class ZoneController {
    public final String name;
    public final IntSetting verticalZones;
    public final IntSetting horizontalZones;
    public final HashMap<IntPair, ThemeResource> primaryActions = new HashMap<IntPair, ThemeResource>();
    public final HashMap<IntPair, ThemeResource> secondaryActions = new HashMap<IntPair, ThemeResource>();

    public ZoneController(String name, int verticalCount, int horizontalCount) {
        this.name = name;
        this.verticalZones = new IntSetting(name, "Vertical", verticalCount);
        this.horizontalZones = new IntSetting(name, "Horizontal", horizontalCount);
    }

    public static HashMap<IntPair, ThemeResource> getPrimaryActions(ZoneController controller) {
        return controller.primaryActions;
    }

    public static HashMap<IntPair, ThemeResource> getSecondaryActions(ZoneController controller) {
        return controller.secondaryActions;
    }

    public static IntSetting getVerticalZones(ZoneController controller) {
        return controller.verticalZones;
    }

    public static IntSetting getHorizontalZones(ZoneController controller) {
        return controller.horizontalZones;
    }

    /** The setting for the zone's tap action (primary) or its second action, defaulting to action. */
    public static ThemeResource createAction(ZoneController controller, IntPair zone, boolean primary, String action) {
        return new ThemeResource(controller.name + ":" + (primary ? "Action" : "Action2"), zone.toString(), action);
    }
}
