package com.hz.wzsdk.ui.entity.assets;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class AssetsDateBean {
    private boolean check;
    private String title;

    public boolean isCheck() {
        return check;
    }

    public String getTitle() {
        return title;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
