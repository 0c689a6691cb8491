package com.hz.wzsdk.ui.entity.jwschool;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class JwSchoolTabBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One school tab (class); selected marks the tab shown. */
    public static class DataBean {
        private int classId;
        private String className;
        private boolean selected;

        public String getClassName() {
            return className;
        }

        public int getClassId() {
            return classId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
