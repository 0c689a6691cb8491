/*
 * Maps a content length to a bucket from 1 to 5 by size, ignoring position, name and url.
 */
package com.lanmelor;

public class SizeBucketPolicy implements BucketPolicy {
    public static final long SIZE_1MB = 1024 * 1024;
    public static final long SIZE_5MB = SIZE_1MB * 5;
    public static final long SIZE_50MB = SIZE_1MB * 50;
    public static final long SIZE_100MB = SIZE_1MB * 100;

    @Override
    public int selectBucket(int position, String name, String url, long contentLength) {
        // Lower bounds are inclusive: 3 MB gives 2, exactly 5 MB (5,242,880 bytes) gives 3, and
        // zero or negative lengths give 1.
        if (contentLength < SIZE_1MB) {
            return 1;
        } else if (contentLength < SIZE_5MB) {
            return 2;
        } else if (contentLength < SIZE_50MB) {
            return 3;
        } else if (contentLength < SIZE_100MB) {
            return 4;
        } else {
            return 5;
        }
    }
}
