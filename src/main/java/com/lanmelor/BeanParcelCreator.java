/*
 * Rebuilds a SharePopupData from a Parcel by reading nine strings in a fixed order, and supplies
 * typed SharePopupData arrays for Parcelable.
 */
package com.lanmelor;

import android.os.Parcel;
import android.os.Parcelable;

import app.novel.share.SharePopupData;

public final class BeanParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        SharePopupData data = new SharePopupData();
        // Parcel reads are positional, so this order must match the order the strings were
        // written; swapping two reads swaps those two fields.
        data.setTitle(in.readString());
        data.setImageUrl(in.readString());
        data.setCaption(in.readString());
        data.setDescription(in.readString());
        data.setConfirmText(in.readString());
        data.setCancelText(in.readString());
        data.setSubtitle(in.readString());
        data.setButtonText(in.readString());
        data.setJumpUrl(in.readString());
        return data;
    }

    @Override
    public Object[] newArray(int size) {
        return new SharePopupData[size];
    }
}
