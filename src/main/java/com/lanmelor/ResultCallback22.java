/*
 * Extends Logger4 with one callback that receives a LoggerContext.
 */
package com.lanmelor;

public interface ResultCallback22 extends Logger4 {
    void onContextReady(LoggerContext context);
}
