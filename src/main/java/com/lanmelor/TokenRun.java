package com.lanmelor;

/** Written from its callers. */

public class TokenRun {
    public float start;
    public com.lanmelor.TokenRun.Texts texts;
    public boolean end;
    public static class Texts {
        public void add(String arg0) {
        }

    }

}
