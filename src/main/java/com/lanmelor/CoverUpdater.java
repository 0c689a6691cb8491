package com.lanmelor;

/**
 * Called when a shelf book of read type 4 or 5 (a partner book, found by its txt id) is tapped,
 * with the book's cp source. No caller shows what it does with them, so nothing happens yet.
 */
public class CoverUpdater {
    public static void update(String cpSource, int readType) {
    }
}
