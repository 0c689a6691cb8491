package com.lanmelor;

/**
 * A shelf group of one user: its key, name, description and the ids of the books in it
 * (";"-separated tags). ShelfDao stores key, userId, name, desc, tags and the two times; on
 * reading it also fills the other names callers use for them (groupId = key, groupName and
 * title = name, bookIds = tags, cuid and owner = userId, subTitle = desc).
 */
public class ShelfEntry {
    public String groupId;

    /** The last edit time (updateTime). */
    public long getEditTime() {
        return updateTime;
    }

    public String key;
    public String name;
    public long updateTime;
    public String tags;
    public String title;
    public String coverUrl;
    public String subTitle;
    public String bookIds;
    public String bookId;
    public String id;
    public String groupName;
    public String cuid;
    public String desc;
    public long createTime;
    public String userId;
    public String owner;
}
