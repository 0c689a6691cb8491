package com.lanmelor;

/** Written from its callers: turns a string into its hash text. */
public interface Hasher {
    String hash(String str);
}
