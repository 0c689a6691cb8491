/*
 * Logs the current thread id, then passes the runner's params to a com.baidu.lbsapi.auth client
 * built from the runner's context. The returned string is handed to
 * JsonCallbackRunner.deliverResult.
 */
package com.lanmelor;

public class HttpsPostTask implements Runnable {
    public final JsonCallbackRunner runner;

    public HttpsPostTask(JsonCallbackRunner runner) {
        super();
        this.runner = runner;
    }

    @Override
    public void run() {
        TraceLogger.log("postWithHttps start Thread id = " + Thread.currentThread().getId());
        com.baidu.lbsapi.auth.g client = new com.baidu.lbsapi.auth.g(JsonCallbackRunner.getContext(this.runner));
        String response = client.fjJQ4lĄfjJQ4lৌĄ(JsonCallbackRunner.getParams(this.runner));
        JsonCallbackRunner.deliverResult(this.runner, response);
    }
}
