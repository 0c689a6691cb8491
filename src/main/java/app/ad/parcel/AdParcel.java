/*
 * Carries a video's URL, size, cover, name, score, count and type across an Android Parcel; the
 * setters fill it and writeToParcel flattens it for the shared CREATOR.
 */
package app.ad.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanmelor.ParcelCreator;

public class AdParcel implements Parcelable {
    public String url;
    public long size;
    public String cover;
    public String name;
    public float score;
    public int count;
    public int videoType;

    public void setScore(float score) {
        this.score = score;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getVideoTypeCode() {
        return videoType;
    }

    public void setVideoTypeCode(int videoType) {
        this.videoType = videoType;
    }

    public static final Creator<AdParcel> CREATOR = new ParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Writes the seven fields in a fixed order (url, size, cover, name, score, count, videoType),
     * and any reader must take them back in exactly that order and with the same types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeLong(size);
        dest.writeString(cover);
        dest.writeString(name);
        dest.writeFloat(score);
        dest.writeInt(count);
        dest.writeInt(videoType);
    }
}
