package novel.animation.trim;

/**
 * Whether a lottie gradient fill is linear or radial. Written from its caller (GradientFillContent3).
 */
public enum GradientType {
    LINEAR,
    RADIAL
}
