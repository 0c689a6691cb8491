package app.novel.core.ui.reading.panel.action;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public interface PanelHooks {
    public interface Listener2 {
    }

}
