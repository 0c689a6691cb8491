/*
 * Applies two configuration elements to a ZoneController. "zone" binds primary and secondary
 * actions to a grid cell, and "tapZones" sets the vertical and horizontal zone counts.
 */
package com.lanmelor;

public class ZoneCommandHandler extends BaseBindingHandler {
    public final ZoneController controller;

    public ZoneCommandHandler(ZoneController controller, TapGestureMapper interactionStateManager) {
        super();
        this.controller = controller;
    }

    /**
     * Always returns false. Any exception, such as Integer.parseInt failing on a missing or
     * non-numeric x or y, is swallowed, and changes made before it stay in place.
     */
    @Override
    public boolean startElement(String action, SimpleStringMap params) {
        try {
            if ("zone".equals(action)) {
                // For x="1", y="2", action="a", the primary map gets IntPair(1,2) bound to the
                // action built from "a". The action2 value fills the secondary map the same way.
                IntPair zone = new IntPair(Integer.parseInt(params.get("x")), Integer.parseInt(params.get("y")));
                String primaryAction = params.get("action");
                String secondaryAction = params.get("action2");
                if (primaryAction != null) {
                    ZoneController.getPrimaryActions(this.controller).put(zone, ZoneController.createAction(this.controller, zone, true, primaryAction));
                }
                if (secondaryAction != null) {
                    ZoneController.getSecondaryActions(this.controller).put(zone, ZoneController.createAction(this.controller, zone, false, secondaryAction));
                }
            } else if ("tapZones".equals(action)) {
                String vertical = params.get("v");
                if (vertical != null) {
                    ZoneController.getVerticalZones(this.controller).setValue(Integer.parseInt(vertical));
                }
                String horizontal = params.get("h");
                if (horizontal != null) {
                    ZoneController.getHorizontalZones(this.controller).setValue(Integer.parseInt(horizontal));
                }
            }
        } catch (Throwable unused) {
        }
        return false;
    }
}
