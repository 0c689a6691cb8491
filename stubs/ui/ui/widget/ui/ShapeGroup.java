package ui.ui.widget.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for outside code that no registry serves: a group of shape items whose removals are
 * queued as pending lists (tasks) and run by a RemoveTask.
 */
public class ShapeGroup {
    public final List<ShapeItem> items = new ArrayList<>();
    public final List<ArrayList> tasks = new ArrayList<>();

    public void removeItem(ShapeItem item) {
        items.remove(item);
    }

    /** One shape of the group. */
    public static class ShapeItem {
    }
}
