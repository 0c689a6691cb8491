/*
 * Parcelable creator that rebuilds a ParcelItem from a Parcel and makes ParcelItem arrays of the
 * requested size, typed as Object.
 */
package com.lanmelor;

import android.os.Parcel;
import android.os.Parcelable;

import wire.wire.model.wire.parcel.ParcelItem;

public final class ParcelableCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ParcelItem(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new ParcelItem[i];
    }
}
