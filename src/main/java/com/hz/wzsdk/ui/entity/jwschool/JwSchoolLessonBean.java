package com.hz.wzsdk.ui.entity.jwschool;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class JwSchoolLessonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One lesson: its id and the page it opens. */
    public static class DataBean {
        private int id;
        private String jumpLink;
        private String title;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getId() {
            return id;
        }

        public String getJumpLink() {
            return jumpLink;
        }
    }
}
