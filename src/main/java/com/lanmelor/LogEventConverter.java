/*
 * Turns a logging event into a Serializable form. Null gives null, a LoggingEventImpl is built
 * into a LoggingEventVO, an existing LoggingEventVO is returned unchanged, and any other type
 * throws IllegalArgumentException.
 */
package com.lanmelor;

import ch.qos.logback.classic.spi.LoggingEventVO;

import java.io.Serializable;

public class LogEventConverter implements Converter<LoggingEvent2> {
  @Override
  public Serializable convert(final LoggingEvent2 le)
  {
    if (le == null)
    {
      return null;
    }

    if (le instanceof LoggingEventImpl) {
      return LoggingEventVO.build(le);
    }
    else {
      if ((le instanceof LoggingEventVO) == true) {
        return (LoggingEventVO) le;
      }
    }

    throw new IllegalArgumentException("Unsupported type "+le.getClass().getName());
  }
}
