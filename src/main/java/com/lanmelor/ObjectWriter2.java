/*
 * A response handler that writes an object through a JsonSerializer and a context.
 */
package com.lanmelor;

import java.io.IOException;

public interface ObjectWriter2 extends ResponseHandler {
    void write(JsonSerializer jSONSerializer, Object obj, WriteContext context) throws IOException;
}
