package com.lanmelor;

/** The answer to a statistics event sent with EventTimer.sendEvent. */
public interface ResultCallback14 {
    void onSuccess(String data);

    void onFail(String msg);
}
