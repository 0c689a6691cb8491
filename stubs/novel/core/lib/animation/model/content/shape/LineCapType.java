package novel.core.lib.animation.model.content.shape;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class LineCapType {
}
