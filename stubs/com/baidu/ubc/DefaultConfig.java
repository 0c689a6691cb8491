package com.baidu.ubc;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class DefaultConfig {
    public Object isReal;
}
