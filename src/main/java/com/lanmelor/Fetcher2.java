/*
 * Declares a blocking URL fetch that is annotated for worker-thread use.
 */
package com.lanmelor;

import com.bytedance.component.sdk.annotation.WorkerThread;

import java.io.IOException;

public interface Fetcher2 {

    @WorkerThread
    Response3 fetch(String url) throws IOException;
}
