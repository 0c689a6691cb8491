package com.lanmelor;

import java.util.List;

public class ShelfGroup extends ShelfItemData{

    public String name;
    
    /**
     * Fixed at four slots, each null until assigned.
     */
    public String[] tags = new String[4];
    
    public List<BookShelfItemInfo> books;
    
    public int index;

    public ShelfGroup(String name) {
        this.name = name;
    }
    
    public void setIndex(int index){
        this.index = index;
    }
    
    /** A group's row is of type 1 on the shelf (NovelBookShelfTab.onItemClick opens its screen). */
    @Override
    public int getType() {
        return 1;
    }

    /** The group's name as its screen shows it (ShelfGroup.name holds the group's key). */
    public String id;
    public String title;
    public Object bookNames;
    public CharSequence description;
    public Object groupState;
    public Object coverUrl;
    public Object subTitle;
    public Object coverUrls;
}
