/*
 * One operation that runs a call and returns its result as a ByteSource, or throws IOException.
 */
package com.lanmelor;

import java.io.IOException;

public interface NetworkCall {
    ByteSource execute() throws IOException;
}
