package shared.core.app.animation.model.layer.content;

/**
 * The matte setting a lottie layer (com.lanmelor.DrawLayer) holds; nothing reads its parts.
 * Written from its caller.
 */
public final class TextDocument {
}
