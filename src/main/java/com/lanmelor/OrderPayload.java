package com.lanmelor;

/** Written from its callers. */

public interface OrderPayload {

}
