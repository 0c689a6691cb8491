package com.hz.wzsdk.ui.entity.shortvideo;

import com.hz.wzsdk.core.entity.AdAdapterBean;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class ShortVideoListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One drama of the list: its id, title, cover and the episode to open at. */
    public static class ListBean extends AdAdapterBean {
        private long shortplay_id;
        private String title;
        private String coverImage;
        private int index;
        private int total;

        public long getShortplay_id() {
            return shortplay_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public int getIndex() {
            return index;
        }

        public int getTotal() {
            return total;
        }
    }
}
