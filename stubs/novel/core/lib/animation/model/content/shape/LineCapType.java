package novel.core.lib.animation.model.content.shape;

/** Written from its callers. */

public class LineCapType {
}
