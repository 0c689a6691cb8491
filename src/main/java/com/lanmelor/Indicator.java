package com.lanmelor;

/**
 * A view helper that shows and hides its view, with an offset, a mode and a state.
 */
public interface Indicator {
    void show();

    void hide();

    void setOffset(float offset);

    void setMode(int mode);

    int getState();
}
