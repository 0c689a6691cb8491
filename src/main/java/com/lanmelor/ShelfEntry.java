package com.lanmelor;

/** Written from its callers. */

public class ShelfEntry {
    public String groupId;
    public int getEditTime() {
        return 0;
    }

    public String key;
    public String name;
    public long updateTime;
    public CharSequence tags;
    public String title;
    public String coverUrl;
    public String subTitle;
    public String bookIds;
    public String bookId;
    public String id;
    public Object groupName;
    public Object cuid;
    public Object desc;
    public Object createTime;
    public Object userId;
    public Object owner;
}
