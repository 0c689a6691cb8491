package com.lanmelor;

public class ControlPanel {

    /** The action the panel's action control runs. */
    public Runnable action;

    /** Whether the panel is open. */
    public boolean expanded;

    /** Runs the panel's action, if it has one. */
    public static void performAction(ControlPanel panel) {
        if (panel.action != null) {
            panel.action.run();
        }
    }

    /** Opens a closed panel and closes an open one. */
    public static void togglePanel(ControlPanel panel) {
        panel.expanded = !panel.expanded;
    }
}
