/*
 * Parcelable.Creator that rebuilds a ParcelState from a Parcel and allocates ParcelState arrays of
 * the requested size.
 */
package com.lanmelor;

import android.os.Parcel;
import android.os.Parcelable;

import support.base.parcel.state.ParcelState;

public final class ParcelStateCreator implements Parcelable.Creator {
   @Override
   public Object createFromParcel(Parcel parcel) {
      return new ParcelState(parcel);
   }

   @Override
   public Object[] newArray(int size) {
      return new ParcelState[size];
   }
}
