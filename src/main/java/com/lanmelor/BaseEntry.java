package com.lanmelor;

/**
 * One entry of an ELF dynamic section: its tag word and its value word.
 */
public class BaseEntry {
    public long firstWord;
    public long secondWord;
}
