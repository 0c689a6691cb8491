package app.core.ui.toolbar.ids;

/** Written from its callers. */

public class ToolIdMap {
}
