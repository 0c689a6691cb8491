/*
 * Carries a book's title, author, cover URL, tag list and category list through an Android Parcel.
 * The fields are written as three strings and then two string lists, and any reader must consume
 * them in that same order.
 */
package app.novel.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanmelor.StringRecordCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcel object for a book.
 */
public class BookParcel implements Parcelable {
    public String title;
    public String author;
    public String coverUrl;
    public List<String> tags = new ArrayList<>();
    public List<String> categories = new ArrayList<>();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is replaced with an empty one before writing, so an empty list is written
        // and the field stays non-null afterwards.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        if (categories == null) {
            categories = new ArrayList<>();
        }
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(coverUrl);
        dest.writeStringList(tags);
        dest.writeStringList(categories);
    }

    public static final Creator<BookParcel> CREATOR = new StringRecordCreator();

    @Override
    public int describeContents() {
        return 0;
    }
}
