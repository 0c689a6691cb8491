package app.novel.sdk.animation.model.content.trim;

/** Stand-in for outside code that no registry serves: how a lottie merge-paths node combines its paths. */

public enum TrimPathMode {
    Merge,
    Add,
    Subtract,
    Intersect,
    ExcludeIntersections
}
