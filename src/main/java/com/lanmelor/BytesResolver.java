/*
 * Contract that turns a string plus a byte array into a result string.
 */
package com.lanmelor;

public interface BytesResolver {

    String resolve(String str,byte[] bytes);
}
