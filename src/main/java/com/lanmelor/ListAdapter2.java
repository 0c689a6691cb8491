package com.lanmelor;

import java.util.List;

public class ListAdapter2<T> implements  com.lanmelor.ItemProvider{
    public List<T> list;
    public ListAdapter2(

    List<T> list){
        // Keeps the caller's list by reference, so later changes to it show through.
        this.list=list;
    }

    /**
     * An out-of-range index returns an empty string instead of throwing.
     */
    @Override
    public Object getItem(int index) {
        if(index>=0 && index<list.size() ){
            return list.get(index);
        }
        return "";
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int indexOf(Object item) {
        return list.indexOf(item);
    }
}
