package com.lanmelor;

/**
 * The offline-download size answer of a book: total size, size still to load, whether the
 * download is free, and the server's status code (100 normal, 101 must pay, 200 must log in).
 */
public class OfflineSizeResult {
    /** The server's status for the request. */
    public static class Result {
        public int code;
    }

    public long totalSize;
    public long size;
    public boolean isFree;
    public final Result result = new Result();

    public OfflineSizeResult(long totalSize, long size, int statusCode, boolean isFree) {
        this.totalSize = totalSize;
        this.size = size;
        this.result.code = statusCode;
        this.isFree = isFree;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
