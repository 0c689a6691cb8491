package app.novel.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanmelor.BeanParcelCreator;

/**
 * Texts and links of a share or bonus popup, handed to the guide screen as an intent extra.
 */
public class SharePopupData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new BeanParcelCreator();

    public String imageUrl;
    public String confirmText;
    public String cancelText;
    public String caption;
    public String title;
    public String description;
    public String leftBtnDescription;
    public String subtitle;
    public String buttonText;
    public String leftBtnCmd;
    public String jumpUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in the order BeanParcelCreator reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(caption);
        dest.writeString(description);
        dest.writeString(confirmText);
        dest.writeString(cancelText);
        dest.writeString(subtitle);
        dest.writeString(buttonText);
        dest.writeString(jumpUrl);
    }
}
