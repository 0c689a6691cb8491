package support.base.parcel.state;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Stand-in for a relocated copy of androidx's saved view state (not served): the real
 * AbsSavedState, read back from a parcel.
 */
public class ParcelState extends AbsSavedState {
    public ParcelState(Parcel source) {
        super(source);
    }
}
