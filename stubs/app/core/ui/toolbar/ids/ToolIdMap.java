package app.core.ui.toolbar.ids;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ToolIdMap {
}
