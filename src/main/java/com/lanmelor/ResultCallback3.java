/*
 * Callback that receives a ResultPayload through onResult.
 */
package com.lanmelor;

public interface ResultCallback3 {

    void onResult(ResultPayload data);
}
