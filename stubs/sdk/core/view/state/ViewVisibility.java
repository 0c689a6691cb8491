package sdk.core.view.state;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for a relocated copy of the fragment library's operation state (not served): the state
 * a fragment's view ends in once its enter or exit effect is over.
 */
public enum ViewVisibility {
    REMOVED,
    VISIBLE,
    GONE,
    INVISIBLE;

    /** Puts the view in this state: REMOVED takes it out of its parent, the others set its visibility. */
    public void onResult(View view) {
        switch (this) {
            case REMOVED:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case VISIBLE:
                view.setVisibility(View.VISIBLE);
                break;
            case GONE:
                view.setVisibility(View.GONE);
                break;
            case INVISIBLE:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
