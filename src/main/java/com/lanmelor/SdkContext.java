package com.lanmelor;

public class SdkContext {
    /** The instance's logger (the AbstractLogger registered under its app id). */
    public Logger5 logger;
}
