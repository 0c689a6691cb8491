package app.novel.sdk.animation.model.content.trim;

/** Written from its callers. */

public class TrimPathMode {
}
