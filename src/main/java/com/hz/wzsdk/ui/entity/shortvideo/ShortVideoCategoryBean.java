package com.hz.wzsdk.ui.entity.shortvideo;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class ShortVideoCategoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One category tag; selected is kept on the client only. */
    public static class ListBean {
        private int id;
        private String name;
        private transient boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
