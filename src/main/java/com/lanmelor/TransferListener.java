/*
 * Transfer callbacks keyed by request type T: start and finish also receive the transfer id.
 */
package com.lanmelor;

public interface TransferListener<T> {
    void onStart(T transferRequest, long transferId);

    /** 进度回调 */
    void onProgress(T transferRequest, int progress);

    /** 成功结束 */
    void onFinish(T transferRequest, long transferId);

    /** 传输失败 */
    void onFailure(T transferRequest, Exception e);
}
