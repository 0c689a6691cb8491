/*
 * Walks a converter chain and, unless some link is a DismissibleBase, appends a VerboseNode or
 * QuietNode chosen by the host's verbose flag; a null chain throws IllegalArgumentException.
 */
package com.lanmelor;

public class ChainHandler implements MembershipManager<LoggingEvent2> {
    public ChainHandler() {
    }

    @Override
    public void handle(ScheduledTaskHost scheduledTaskHost, Converter3<LoggingEvent2> compositeEncoder) {
        if (compositeEncoder == null) {
            throw new IllegalArgumentException("cannot process empty chain");
        } else if (!isDismissibleChain(compositeEncoder)) {
            // The host is cast to VerboseAwareHost, so a host of another type fails here with
            // ClassCastException.
            CompositeEncoder.from(compositeEncoder).setNext(((VerboseAwareHost) scheduledTaskHost).isVerbose() ? new VerboseNode() : new QuietNode());
        }
    }

    public boolean isDismissibleChain(Converter3<LoggingEvent2> converter3) {
        while (converter3 != null) {
            if (converter3 instanceof DismissibleBase) {
                return true;
            }
            converter3 = converter3.getNext();
        }
        return false;
    }
}
