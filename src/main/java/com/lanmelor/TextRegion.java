package com.lanmelor;

/** Written from its callers. */

public class TextRegion {
    public com.lanmelor.ToastHelper text;
    public Object colorValue;
}
