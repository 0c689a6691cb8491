package com.lanmelor;

/** Written from its callers. */

public class AnimationDrawable2 {
    public void remove(String arg0) {
    }

}
