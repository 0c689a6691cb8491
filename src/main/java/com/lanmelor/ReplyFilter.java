package com.lanmelor;

import ch.qos.logback.core.spi.FilterReply;

/**
 * This is an extension of {@link NamedFilter} that has two properties, onMatch and onMismatch,
 * holding what {@link FilterReply} to use upon matching or mismatching.
 * <p>
 * The default value for both onMatch and onMismatch is NEUTRAL.
 */
public abstract class ReplyFilter<E> extends NamedFilter<E> {
  /**
   * The reply to use in case match succeeds. Neutral by default.
   */
  public FilterReply onMatch = FilterReply.NEUTRAL;

  /**
   * The reply to use in case match fails. Neutral by default.
   */
  public FilterReply onMismatch = FilterReply.NEUTRAL;

  /**
   * These accessors are final, so subclasses cannot override them. The public fields can still be
   * set directly, bypassing the setters.
   */
  public final FilterReply getOnMatch() {
    return onMatch;
  }

  public final FilterReply getOnMismatch() {
    return onMismatch;
  }

  public final void setOnMismatch(final FilterReply onMismatch) {
    this.onMismatch = onMismatch;
  }

  public final void setOnMatch(final FilterReply onMatch) {
    this.onMatch = onMatch;
  }
}
