package novel.core.shelf.ui.home.widget.decoration;

/** Written from its callers. */

public class SpacingItemDecoration {
}
