package com.lanmelor;

/** Written from its callers. */

public class AdData2 {
    public boolean config;
    public static class Config {
    }

}
