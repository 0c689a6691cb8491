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
    
    // reader2: members written from their callers
    public String id;
    public String title;
    public Object bookNames;
    public CharSequence description;
    public Object groupState;
    public Object coverUrl;
    public Object subTitle;
    public Object readTime;
    public Object coverUrls;
    // reader2: end
}
