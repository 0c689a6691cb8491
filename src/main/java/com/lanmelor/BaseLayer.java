package com.lanmelor;

/** Written from its callers. */

public class BaseLayer extends com.lanmelor.BaseDrawable {
    @Override
    public String decodeInformation() {
        return null;
    }
}
