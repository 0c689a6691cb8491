package com.lanmelor;

/**
 * Picks how many parts (connections) a download is split into.
 */
public interface BucketPolicy {
    int selectBucket(int position, String name, String url, long contentLength);
}
