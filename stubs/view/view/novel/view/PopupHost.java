package view.view.novel.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Stand-in for the host of a top popup (PopupShowTask): the popup window, the view it shows
 * (anchor), the container it belongs to and the fade that brings the view in.
 */
public class PopupHost {
    public PopupWindow popupWindow;
    public View anchor;
    public ViewGroup container;
    /** Whether the view fades in when the popup opens. */
    public boolean animated;
    /** The running fade-in; null when none runs. */
    public ViewPropertyAnimatorCompat animator;

    /** Ends a fade still running from an earlier show. */
    public void onPopupShown() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
