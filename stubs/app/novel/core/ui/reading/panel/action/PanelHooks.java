package app.novel.core.ui.reading.panel.action;

/** Written from its callers. */

public interface PanelHooks {
    public static class Listener2 {
    }

}
