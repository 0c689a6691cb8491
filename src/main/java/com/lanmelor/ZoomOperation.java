package com.lanmelor;

/**
 * Applies the stored zoom value to the target once a result arrives.
 */
public class ZoomOperation implements ResultCallback2 {
    
    public final ZoomTarget drawable;
    public final float zoom;
    
    public ZoomOperation(ZoomTarget drawable, float zoom) {
        this.drawable = drawable;
        this.zoom = zoom;
    }

    /**
     * The composition is ignored; only the zoom fixed at construction is applied.
     */
    @Override
    public void onResult(Composition2 composition) {
        drawable.setZoom(zoom);
    }
}
