package com.lanmelor;

/**
 * The answer of one crash-report upload ({@link CrashInit#createRequest}); the requests that
 * implement it keep its status code and body.
 */
public interface HttpResponse3 {
}
