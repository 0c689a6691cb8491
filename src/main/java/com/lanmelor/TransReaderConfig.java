package com.lanmelor;

/** The transcoding reader page: the query suffix appended after the book's parameters. */
public final class TransReaderConfig {
    public static String urlSuffix = "";
}
