/*
 * Contract for encoding entities to bytes, with header and footer byte arrays.
 */
package com.lanmelor;

public interface ByteCodec2<E> extends Logger4, Startable {
   public byte[] getHeader();

   public byte[] getFooter();

   public byte[] encode(E entity);
}
