package com.lanmelor;

import android.os.Parcel;
import android.os.Parcelable;

import widget.view.state.saved.SavedState;

/**
 * The one-argument form passes a null class loader to SavedState.
 */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    return new SavedState(parcel, null);
  }

  @Override
  public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
    return new SavedState(parcel, classLoader);
  }

  @Override
  public Object[] newArray(int i) {
    // Slots start null, as Parcelable arrays require.
    return new SavedState[i];
  }
}
