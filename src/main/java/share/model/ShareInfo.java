/*
 * Carries five strings: a window picture, a title, content, an image URL and a link URL. They are
 * filled from JSON by fromJson or one at a time by the static setters, and written out to a
 * Parcel.
 */
package share.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanmelor.ParcelableCreator2;

import org.json.JSONObject;

public class ShareInfo implements Parcelable {
    public static final Creator<Object> CREATOR = new ParcelableCreator2();
    public String content;
    public String imageUrl;
    public String linkUrl;
    public String title;
    public String windowPic;

    /**
     * Each static setter returns the value it stores, so a call can sit inside a larger
     * expression.
     */
    public static String setWindowPic(ShareInfo info, String windowPic) {
        info.windowPic = windowPic;
        return windowPic;
    }

    public static String setImageUrl(ShareInfo info, String imageUrl) {
        info.imageUrl = imageUrl;
        return imageUrl;
    }

    public static ShareInfo fromJson(JSONObject json) {
        ShareInfo info = new ShareInfo();
        // optString returns an empty string for a missing key, so no field is left null here. The
        // picture comes from the snake_case key window_pic, while the other keys are camelCase.
        info.windowPic = json.optString("window_pic");
        info.title = json.optString("title");
        info.content = json.optString("content");
        info.imageUrl = json.optString("imageUrl");
        info.linkUrl = json.optString("linkUrl");
        return info;
    }

    public static String setLinkUrl(ShareInfo info, String linkUrl) {
        info.linkUrl = linkUrl;
        return linkUrl;
    }

    public static String setTitle(ShareInfo info, String title) {
        info.title = title;
        return title;
    }

    public static String setContent(ShareInfo info, String content) {
        info.content = content;
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is read back by position, so any code reading a ShareInfo must read the five
        // strings in exactly this order.
        dest.writeString(this.windowPic);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.imageUrl);
        dest.writeString(this.linkUrl);
    }
}
