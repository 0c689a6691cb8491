package widget.view.state.saved;

import android.os.Parcel;
import android.view.AbsSavedState;

/** Stand-in for a relocated view SavedState: the framework AbsSavedState read from a parcel. */
public class SavedState extends AbsSavedState {
    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
