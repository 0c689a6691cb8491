package com.lanmelor;

/** Written from its callers. */

public class ShelfItemData {
    public int getType() {
        return 0;
    }

    public Object isChecked;
    public long readTime;
    public long addTime;
}
