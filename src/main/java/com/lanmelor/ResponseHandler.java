/*
 * A contract for writing a value, with its type and nesting depth, through a serializer.
 */
package com.lanmelor;

import java.io.IOException;
import java.lang.reflect.Type;

public interface ResponseHandler {
  void write(
      JsonSerializer jsonSerializer, Object state, Object value, Type type, int currentDepth)
      throws IOException;
}
