package novel.animation.trim;

/** Written from its callers. */

public class Dimension {
}
