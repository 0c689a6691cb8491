/*
 * Rebuilds ParcelableBean objects from a Parcel through its Parcel constructor and allocates typed
 * arrays of the requested size.
 */
package com.lanmelor;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.parcel.parcel.model.ParcelableBean;

public final class ParcelableBeanCreator implements Parcelable.Creator<ParcelableBean>
{
    public ParcelableBean createFromParcel(Parcel parcel)
    {
        return new ParcelableBean(parcel);
    }

    public ParcelableBean[] newArray(int i)
    {
        return new ParcelableBean[i];
    }
}
