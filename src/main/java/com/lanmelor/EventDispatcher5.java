package com.lanmelor;

/** Written from its callers: receives a numbered event with its payload. */

public interface EventDispatcher5 {
    void dispatch(int what, Object... payload);

}
