package com.lanmelor;

import android.os.Parcel;
import android.os.Parcelable;

import app.ad.parcel.AdParcel;

public final class ParcelCreator implements  Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reads must match the write order exactly. A mismatch shifts every later field.
        AdParcel adParcel = new AdParcel();
        adParcel.setTitle(parcel.readString());
        adParcel.setDuration(parcel.readLong());
        adParcel.cover = parcel.readString();
        adParcel.name = parcel.readString();
        adParcel.setScore(parcel.readFloat());
        adParcel.setCount(parcel.readInt());
        adParcel.setVideoTypeCode(parcel.readInt());
        return adParcel;
    }

    @Override
    public Object[] newArray(int i) {
        return new AdParcel[i];
    }
}
