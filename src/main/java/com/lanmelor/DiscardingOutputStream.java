/*
 * An output stream that drops every byte written to it; OutputStream's array writes go through
 * write(int), so they are dropped too.
 */
package com.lanmelor;

import java.io.IOException;
import java.io.OutputStream;

public class DiscardingOutputStream extends OutputStream {
  @Override
  public void write(int b) throws IOException {
    // do nothing
  }
}
