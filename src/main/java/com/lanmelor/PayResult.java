package com.lanmelor;

/** Written from its callers. */

public interface PayResult {
    CharSequence payInfo = null;
    Object loginStatus = null;
    Object request = null;
    boolean status = false;
}
