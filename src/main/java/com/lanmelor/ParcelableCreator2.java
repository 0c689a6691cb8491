/*
 * Rebuilds a ShareInfo from a Parcel by reading five strings, and makes ShareInfo arrays for
 * Parcelable array support.
 */
package com.lanmelor;

import android.os.Parcel;
import android.os.Parcelable;

import share.model.ShareInfo;

public final class ParcelableCreator2 implements Parcelable.Creator<Object> {
    @Override
    public Object createFromParcel(Parcel parcel) {
        ShareInfo star = new ShareInfo();
        // Reads must follow the order the fields were written: window picture, title, content,
        // image URL, link URL.
        ShareInfo.setWindowPic(star, parcel.readString());
        ShareInfo.setTitle(star, parcel.readString());
        ShareInfo.setContent(star, parcel.readString());
        ShareInfo.setImageUrl(star, parcel.readString());
        ShareInfo.setLinkUrl(star, parcel.readString());
        return star;
    }

    @Override
    public Object[] newArray(int size) {
        return new ShareInfo[size];
    }
}
