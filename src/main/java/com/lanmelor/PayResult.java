package com.lanmelor;

/** Result of a cashier pay request, filled from the server's reply. Written from its callers. */

public class PayResult {
    public CharSequence payInfo;
    public int loginStatus;
    public Object request;
    public int status;
}
