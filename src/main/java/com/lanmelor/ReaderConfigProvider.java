package com.lanmelor;

/**
 * The host's reader-config hook that NovelUtility.initReaderManager hands the reader; one shared
 * instance. No caller asks it for anything yet, so it has no members beyond the instance.
 */
public class ReaderConfigProvider {
    private static final ReaderConfigProvider INSTANCE = new ReaderConfigProvider();

    public static ReaderConfigProvider getInstance() {
        return INSTANCE;
    }
}
