package base.base.widget.base;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the reader SDK's host activity base (outside code no registry serves): a plain
 * framework Activity that is its own context provider.
 */
public class BarrageHost extends Activity {

    public Context getContext() {
        return this;
    }

    /** Hands the given view back as it is. */
    public Object convert(Object view) {
        return view;
    }

    /** The host itself. */
    public Object value() {
        return this;
    }
}
