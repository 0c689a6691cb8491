package com.lanmelor;

/**
 * Base of parsed server responses: success tells whether the last parse succeeded.
 */
public class BaseResponse {
    public boolean success;
}
