package tips.popup.widget.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Stand-in for the relocated AppCompat action-mode state (no registry serves the relocated
 * copy), written from PopupDismissListener: the bar's view, the window it floats in (if any), the
 * view it sits over, and the callback told when the mode ends.
 */
public class PopupState {
    public ContentView contentView;
    public PopupWindow popupWindow;
    public View anchorView;
    public Callback callback;

    /** The action-mode bar; reset drops what the ended mode put into it. */
    public static class ContentView extends FrameLayout {
        public ContentView(Context context) {
            super(context);
        }

        public void reset() {
            removeAllViews();
        }
    }

    public interface Callback {
        /** The mode ended; mode is the ended one, or null. */
        void onDismiss(Object mode);
    }
}
