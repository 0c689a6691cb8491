/*
 * Supplies a token string on demand; implementers choose its source.
 */
package com.lanmelor;

public interface TokenProvider {
    String getToken();
}
