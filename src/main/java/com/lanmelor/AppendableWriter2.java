/*
 * Adapts an Appendable to the Writer API. Array writes go through a reusable CharBuffer2 wrapper
 * and single chars go straight to append; flush and close do nothing.
 */
package com.lanmelor;

import java.io.IOException;
import java.io.Writer;

public final class AppendableWriter2 extends Writer {
  public final Appendable target;
  public final CharBuffer2 buffer = new CharBuffer2();

  public AppendableWriter2(Appendable target) {
    this.target = target;
  }

  @Override
  public void write(char[] cbuf, int off, int len) throws IOException {
    // Points the shared wrapper at the caller's array so append reads the range off to off + len
    // from it.
    buffer.chars = cbuf;
    target.append(buffer, off, off + len);
  }

  @Override
  public void flush() {}

  @Override
  public void close() {}

  @Override
  public void write(int c) throws IOException {
    target.append((char) c);
  }
}
