package com.lanmelor;

public interface VerboseAwareHost {
    boolean isVerbose();
}
