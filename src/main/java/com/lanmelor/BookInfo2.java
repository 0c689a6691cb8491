/*
 * Holds one book entry in two groups of fields. The first group (index, size, path, name,
 * description, items, content, ranges and extras) is final and set once through the library-scoped
 * constructor. The second group is the public mutable shelf fields, plus the title and icon, which
 * can change after construction. The no-argument constructor delegates to the full one, so such a
 * record starts with zeros and nulls everywhere. Getters return the stored references directly, so
 * callers share the same lists and arrays. Item is a plain span record with offsets, label, font,
 * url, color and flags.
 */
package com.lanmelor;

import android.graphics.Bitmap;

import androidx.annotation.RestrictTo;

import java.util.List;

import org.json.JSONArray;

public class BookInfo2 {
    public final int index;
    public final int size;
    public String title;
    public final String path;
    public final String name;

    public final String description;
    public final List<Item> items;

    public final String content;

    /**
     * getRanges returns this same array, so any change a caller makes to it is seen by every other
     * holder of this record.
     */
    public final int[][] ranges;

    public final JSONArray extras;

    /**
     * Neither constructor sets this, so it stays null until setIcon is called.
     */
    public Bitmap icon;

    // The book record that DownloadInfo and the shelf database fill in (the same name stands for
    // the novel's book base class there).
    public long gid;
    public String cuid;
    public String uid;
    public String bookId;
    public String novelName;
    public String author;
    public String coverUrl;
    public String latestChapter;
    public long novelUpdateTime;
    public long updateTime;
    public long syncTime;
    public long accessTime;
    public long modifyTime;
    public String cacheKey;
    public boolean enabled;
    /**
     * A boxed Float, so unlike progress it can be null when no rating is known.
     */
    public Float rating;
    public float progress;
    public int status;
    public int textSizeLevel;
    public String downloadInfo;
    public String extraInfo;
    public String localPath;
    public String fileName;
    public long fileSize;
    public String version;
    public String fileType;

    /** An empty book record; the marker fields stay empty. */
    public BookInfo2() {
        // Index and size become 0, and every final reference field, including items and ranges, is
        // null for good.
        this(0, 0, null, null, null, null, null, null, null, null);
    }

    /**
     * Callers outside the library are flagged by lint. Of these arguments, only title can be
     * changed after construction.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public BookInfo2(int index, int size,
                     String title, String path, String name,
                     String description, List<Item> items, String content,
                     int[][] ranges,
                     JSONArray extras) {
        this.index = index;
        this.size = size;
        this.title = title;
        this.path = path;
        this.name = name;
        this.description = description;
        this.items = items;
        this.content = content;
        this.ranges = ranges;
        this.extras = extras;
    }

    public int getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int[][] getRanges() {
        return ranges;
    }

    public JSONArray getExtras() {
        return extras;
    }

    public int getIndex() {
        return index;
    }

    public String getPath() {
        return path;
    }

    public String getContent() {
        return content;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    /**
     * Holds only public fields. Nothing here checks that start is not past end or that the offsets
     * fall inside content.
     */
    public static class Item {
        public int start;
        public int end;
        public String label;
        public String font;
        public String url;
        public int color;
        public int flags;
    }

    public String getTitle() {
        return title;
    }

    /** The chapter being read; a plain record has none. */
    public String getCurrentChapter() {
        return null;
    }
}
