package com.lanmelor;

/** Written from its callers: a no-argument callback; a plain onCallback is its completion. */

public interface ReaderCallback4 extends com.lanmelor.SimpleCallback {
    default void onFailure() {
    }

    default void onFail() {
    }

    default void onComplete() {
    }

    default void start() {
    }

    @Override
    default void onCallback() {
        onComplete();
    }

}
