package app.core.ui.toolbar.ids;

/** Stand-in for outside code that no registry serves: the toolbar's tool id string to item id map, empty. */

public class ToolIdMap extends java.util.HashMap<String, Integer> {
}
