/*
 * A BaseCallback whose constructor takes order and listener arguments but stores none.
 */
package com.lanmelor;

public final class ContentLoader3 implements BaseCallback {
    public ContentLoader3(EventListener2 eventListener, PayOrder orderInfo, String clientId, EventListener2 eventContext) {
    }
}
