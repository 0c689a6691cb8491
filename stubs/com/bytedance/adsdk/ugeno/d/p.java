package com.bytedance.adsdk.ugeno.d;

/**
 * Stand-in for the animatable properties of CSJ's ugeno template engine: each has the key its
 * keyframes stand under in a template (dq) and the Android view property it animates (d); TRANSLATE
 * and SCALE are the two-axis forms, whose view property takes an X or Y suffix.
 */
public enum p {
    TRANSLATE_X("translateX", "translationX"),
    TRANSLATE_Y("translateY", "translationY"),
    SCALE_X("scaleX", "scaleX"),
    SCALE_Y("scaleY", "scaleY"),
    ROTATE_X("rotateX", "rotationX"),
    ROTATE_Y("rotateY", "rotationY"),
    ROTATE_Z("rotateZ", "rotation"),
    ALPHA("alpha", "alpha"),
    BORDER_RADIUS("borderRadius", "borderRadius"),
    TRANSLATE("translate", "translation"),
    SCALE("scale", "scale");

    private final String key;
    private final String property;

    p(String key, String property) {
        this.key = key;
        this.property = property;
    }

    /** The key in the template. */
    public String dq() {
        return key;
    }

    /** The view property it animates. */
    public String d() {
        return property;
    }
}
