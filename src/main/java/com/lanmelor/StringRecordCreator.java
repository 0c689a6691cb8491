/*
 * Rebuilds a BookParcel from a Parcel by reading three strings and two string lists, and creates
 * typed BookParcel arrays.
 */
package com.lanmelor;

import android.os.Parcel;
import android.os.Parcelable;

import app.novel.parcel.BookParcel;

public final class StringRecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        BookParcel item = new BookParcel();
        // Parcel reads are positional, so this order must match the order in which the fields were
        // written.
        item.title = parcel.readString();
        item.author = parcel.readString();
        item.coverUrl = parcel.readString();
        item.tags = parcel.createStringArrayList();
        item.categories = parcel.createStringArrayList();
        return item;
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return new BookParcel[size];
    }
}
