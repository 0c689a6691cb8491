package wire.wire.model.wire.parcel;

import android.os.Parcel;

/** Stand-in for outside code's parcelled item (not served): only the constructor ParcelableCreator calls. */
public class ParcelItem {
    public ParcelItem(Parcel in) {
    }
}
