package com.lanmelor;

/** Written from its callers. */

public class PayState {
    public static com.lanmelor.PayState instance;
    public static int NOT_PAY;
    public static int CHECK;
    public boolean notified;
    public void setPayToken(String arg0) {
    }

    public void setPayIndex(int arg0) {
    }

    public static com.lanmelor.PayState.State state;
    public Object pendingPage;
    public static int NOT_LOGIN;
    public static class State {
        public Object payEnabled;
    }

}
