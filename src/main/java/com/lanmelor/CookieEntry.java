package com.lanmelor;

/**
 * What RomInfo found out about the system ROM: its name, version and how it was read.
 */
public class CookieEntry {
    /** 1 when read from the primary property, 2 from the secondary one. */
    public int source;
    public String name = "";
    public String version = "";
}
