/*
 * A frame-value callback that forwards each frame request to the given RequestHandler and returns
 * its result; only the handler is kept.
 */
package com.lanmelor;

public class DelegatingRequest extends FrameValueCallback<Object> {
    public final RequestHandler handler;

    public DelegatingRequest(AnimatedDrawable drawable, RequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object getValue(Request2<Object> frameInfo) {
        return handler.apply(frameInfo);
    }
}
