package com.lanmelor;

import java.util.List;

/**
 * A lottie content that key paths reach: it resolves a key path against its name and takes value
 * callbacks for its animated properties (keys from PropertyKeys). Written from its callers.
 */
public interface DrawingContent extends KeyElement {
    void resolveKeyPath(KeyPath2 keyPath, int depth, List<KeyPath2> accumulator, KeyPath2 currentPartialKeyPath);

    <T> void addValueCallback(T property, LottieValueCallback<T> callback);
}
