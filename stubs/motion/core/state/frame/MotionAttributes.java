package motion.core.state.frame;

/**
 * Stand-in for a relocated copy of constraint-layout's motion settings of a widget (not served):
 * the easing curve, its type, the path rotation and the visibility a key frame gives.
 */
public class MotionAttributes {
    public String easing;
    public int easingType;
    public float pathRotate;
    public int visibility;
}
