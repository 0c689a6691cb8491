package motion.core.state.frame;

import androidx.constraintlayout.core.motion.CustomAttribute;

import com.lanmelor.WidgetFrame;

import java.util.LinkedHashMap;

/**
 * Stand-in for a relocated copy of constraint-layout's motion widget state (not served).
 */
public class WidgetState {
    /** One key frame of a widget: its motion settings, its frame and its custom attributes by name. */
    public static class Frame {
        public MotionAttributes motion = new MotionAttributes();
        public WidgetFrame widget = new WidgetFrame();
        public LinkedHashMap<String, CustomAttribute> customAttributes = new LinkedHashMap<>();
    }
}
