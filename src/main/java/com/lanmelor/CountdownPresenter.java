package com.lanmelor;

/** Written from its callers. */

public class CountdownPresenter {
    public android.app.Activity view;
}
