/*
 * Callback for a success or failure message, with a no-op novel-id hook.
 */
package com.lanmelor;

public interface StatusCallback {

    void onSuccess(String statusMessage);

    void onFailure(String errorMessage);
    default void setNovelId(String arg0) {
    }

    /**
     * Interface fields are implicitly static final, so both stay null.
     */
    String gid = null;
    Object cid = null;
}
