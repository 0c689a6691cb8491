package com.lanmelor;

/** Written from its callers. */

public class BookViewHolder {
    public BookViewHolder(com.lanmelor.ShiftPageAdapter arg0) {
    }

    public Object cover;
    public Object loadingLayout;
    public Object errorLayout;
    public Object titleView;
    public static class Cover {
    }

    public static class LoadingLayout {
    }

}
