/*
 * Rebuilds objects from a Parcel, choosing between two products by a flag fixed at construction.
 * The public constructor yields AdParcel instances read field by field. forSavedState() yields
 * SavedState instances, passing the class loader through when one is given.
 */
package com.lanmelor;

import android.os.Parcel;
import android.os.Parcelable;

import app.ad.parcel.AdParcel;

import widget.view.state.saved.SavedState;

/**
 * Creates AdParcels, or, made with forSavedState(), SavedStates (the one-argument form passes a
 * null class loader to SavedState).
 */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    private final boolean savedState;

    public ParcelCreator() {
        this(false);
    }

    private ParcelCreator(boolean savedState) {
        this.savedState = savedState;
    }

    public static ParcelCreator forSavedState() {
        return new ParcelCreator(true);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (savedState) {
            return new SavedState(parcel, null);
        }
        AdParcel adParcel = new AdParcel();
        // Fields must be read in exactly this order and with these types to match the writer:
        // string, long, two strings, float, two ints.
        adParcel.setUrl(parcel.readString());
        adParcel.setSize(parcel.readLong());
        adParcel.cover = parcel.readString();
        adParcel.name = parcel.readString();
        adParcel.setScore(parcel.readFloat());
        adParcel.setCount(parcel.readInt());
        adParcel.setVideoTypeCode(parcel.readInt());
        return adParcel;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        if (savedState) {
            return new SavedState(parcel, classLoader);
        }
        return createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        // The array type follows the same flag, so arrays hold the class this creator builds.
        return savedState ? new SavedState[i] : new AdParcel[i];
    }
}
