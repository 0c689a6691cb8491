/*
 * Adds byte payloads to the wrapped builder, and getDelegate appends a BREAK marker before
 * returning that builder.
 */
package com.lanmelor;

public class DelegatingNode<T extends AbstractBuilder<?>> extends AbstractBuilder<T> {
  public DelegatingNode(T wrapped) {
    super(wrapped);
  }

  public DelegatingNode<T> setPayload(byte[] payload) {
    getParent().add(createBytes(payload));
    return this;
  }

  public T getDelegate() {
    getParent().add(SpecialItem.BREAK);
    return getParent();
  }
}
