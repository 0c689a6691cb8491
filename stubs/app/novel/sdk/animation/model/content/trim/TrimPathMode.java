package app.novel.sdk.animation.model.content.trim;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class TrimPathMode {
}
