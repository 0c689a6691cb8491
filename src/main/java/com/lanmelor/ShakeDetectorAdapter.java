/*
 * Relays each a() call from the ShakeDetector to the decorator's shakeListener, which is read at
 * every call.
 */
package com.lanmelor;

import com.alliance.ssp.ad.utils.ShakeDetector;

public final class ShakeDetectorAdapter implements ShakeDetector.a {
    private final ShakeDecorator2 decorator;

    public ShakeDetectorAdapter(ShakeDecorator2 shakeDecorator) {
        decorator = shakeDecorator;
    }

    @Override
    public final void a() {
       decorator.shakeListener.onShake();
    }
}
