package com.lanmelor;

public interface ViewRenderer {
    android.view.View getView();

    void destroy();

    void render();

    void setListener(AdListener2 listener);
}
