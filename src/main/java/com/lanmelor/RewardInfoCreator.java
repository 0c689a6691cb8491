package com.lanmelor;

import android.os.Parcel;
import android.os.Parcelable;

import app.novel.share.RewardInfo;

/**
 * Parcelable.Creator of RewardInfo.
 */
public class RewardInfoCreator implements Parcelable.Creator<RewardInfo> {
    @Override
    public RewardInfo createFromParcel(Parcel in) {
        return new RewardInfo(in);
    }

    @Override
    public RewardInfo[] newArray(int size) {
        return new RewardInfo[size];
    }
}
