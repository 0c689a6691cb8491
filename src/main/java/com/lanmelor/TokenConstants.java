package com.lanmelor;

/**
 * Declares the primary and secondary token strings as interface constants.
 */
public interface TokenConstants {

    String primaryToken = "YOUR_PRIMARY_TOKEN";
    String secondaryToken = "YOUR_SECONDARY_TOKEN";
}
