package com.lanmelor;

public class ExecutorConfig {

    /** Core size of LogbackExecutors' cached pool: no thread is kept once idle. */
    public static final int corePoolSize = 0;
}
