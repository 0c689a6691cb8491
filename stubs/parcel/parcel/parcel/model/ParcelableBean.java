package parcel.parcel.parcel.model;

import android.os.Parcel;

/** Stand-in for outside code's parcelled bean (not served): only the constructor ParcelableBeanCreator calls. */
public class ParcelableBean {
    public ParcelableBean(Parcel in) {
    }
}
