package com.lanmelor;

/** A request whose callback FailCallbackRunnable tells about a failure status. */
public class CallbackRequest {
    public ResultCallback4 callback;
}
