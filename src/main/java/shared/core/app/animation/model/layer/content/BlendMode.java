package shared.core.app.animation.model.layer.content;

/**
 * How a lottie layer (com.lanmelor.DrawLayer) blends with what lies below it; the layer only holds it.
 * Written from its caller.
 */
public final class BlendMode {
}
