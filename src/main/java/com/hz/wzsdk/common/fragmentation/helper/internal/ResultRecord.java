/*
 * Parcelable holder that carries a request code, a result code and an optional result Bundle
 * across a Parcel. writeToParcel and the Parcel constructor must keep the same field order
 * (requestCode, resultCode, bundle), or values land in the wrong fields.
 */
package com.hz.wzsdk.common.fragmentation.helper.internal;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultRecord implements Parcelable {
    public int requestCode;
    /**
     * Stays cancelled until a caller stores a real result code.
     */
    public int resultCode = Activity.RESULT_CANCELED;
    public Bundle resultBundle;

    public ResultRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.requestCode);
        dest.writeInt(this.resultCode);
        dest.writeBundle(this.resultBundle);
    }

    public ResultRecord(Parcel in) {
        this.requestCode = in.readInt();
        this.resultCode = in.readInt();
        // Passing this class loader lets Parcelable values inside the bundle be unmarshalled.
        this.resultBundle = in.readBundle(ResultRecord.class.getClassLoader());
    }

    public static final Creator<ResultRecord> CREATOR = new Creator<ResultRecord>() {
        @Override
        public ResultRecord createFromParcel(Parcel source) {
            return new ResultRecord(source);
        }

        @Override
        public ResultRecord[] newArray(int size) {
            return new ResultRecord[size];
        }
    };
}
