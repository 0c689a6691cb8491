/*
 * Holds a MediaStats.RecommendListener, which is null when built with the no-argument constructor.
 */
package com.lanmelor;

public final class ReaderHolder implements Marker26 {
  public final MediaStats.RecommendListener innerBuilder;

  public ReaderHolder(MediaStats.RecommendListener innerBuilder) {
    this.innerBuilder = innerBuilder;
  }
    public ReaderHolder() {
        this(null);
    }
}
