/*
 * Holds the texts, links, image URLs and two flags for the new-user bonus popup, and can be sent
 * between components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and both booleans travel as single bytes. CREATOR is the factory
 * Android uses to rebuild instances from a Parcel.
 */
package app.novel.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanmelor.RewardInfoCreator;

public class RewardInfo implements Parcelable {

    public static final Creator<RewardInfo> CREATOR = new RewardInfoCreator();
    public String title;
    public String subtitle;
    public String defaultImageUrl;
    public String giftImageUrl;
    public boolean isAdopted;
    public boolean isGiftSelected;

    public String secondaryText;
    public String tertiaryText;

    public String buttonText;
    public String buttonUrl;

    public String footerText;
    public String footerUrl;

    public RewardInfo() {
    }

    /**
     * The read order must match writeToParcel field for field. Moving a single read or write
     * shifts every later field into the wrong slot.
     */
    public RewardInfo(Parcel in) {
        defaultImageUrl = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        isGiftSelected = in.readByte() != 0;
        giftImageUrl = in.readString();
        isAdopted = in.readByte() != 0;
        title = in.readString();
        subtitle = in.readString();
        buttonText = in.readString();
        buttonUrl = in.readString();
        secondaryText = in.readString();
        tertiaryText = in.readString();
        footerText = in.readString();
        footerUrl = in.readString();
    }

    public void setDefaultImageUrl(String url) {
        this.defaultImageUrl = url;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(defaultImageUrl);
        dest.writeByte((byte) (isGiftSelected ? 1 : 0));
        dest.writeString(giftImageUrl);
        dest.writeByte((byte) (isAdopted ? 1 : 0));
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(buttonText);
        dest.writeString(buttonUrl);
        dest.writeString(secondaryText);
        dest.writeString(tertiaryText);
        dest.writeString(footerText);
        dest.writeString(footerUrl);
    }
}
