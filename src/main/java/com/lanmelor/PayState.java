package com.lanmelor;

/** Written from its callers. */

public enum PayState {
    NOT_PAY, CHECK, NOT_LOGIN;
    public static com.lanmelor.PayState instance;
    public void setPayToken(String arg0) {
    }

    public void setPayIndex(int arg0) {
    }

    public static com.lanmelor.PayState.State state;
    /** The pay page a TTS notice waits for, -1 for none. */
    public int pendingPage = -1;
    public boolean notified;
    public boolean checkPaid(int arg0) {
        return false;
    }

    public static class State {
        public Object payEnabled;
    }

}
