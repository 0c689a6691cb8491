package com.lanmelor;

/**
 * Marks a pay-request callback that hands its follow-up tasks a reference to itself.
 */
public interface RequestHost {
}
