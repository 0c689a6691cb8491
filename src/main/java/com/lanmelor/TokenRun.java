package com.lanmelor;

/** Written from its callers. */

public class TokenRun {
    public int start;
    public boolean end;
    public com.lanmelor.TokenRun.Texts texts;
    public static class Texts {
        public void add(String arg0) {
        }

    }

}
