package com.lanmelor;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.core.spi.FilterReply;

import java.util.List;

import org.slf4j.Marker;

/**
 * A filter that denies a message once it has been logged more than the allowed number of times.
 *
 */
public class RateLimitingFilter extends LogFilterBase {
    /**
     * Default value for max messages to log.
     */
    public static final int DEFAULT_MAX_MESSAGES = 5;

    /**
     * Default value for cache size.
     */
    public static final int DEFAULT_CACHE_SIZE = 100;

    /**
     * Plain public fields; set them before start.
     */
    public int maxMessages = DEFAULT_MAX_MESSAGES;
    public int cacheSize = DEFAULT_CACHE_SIZE;

    public LruCounterMap messageCounter;

    /**
     * Returns the maximum number of times a message is logged.
     *
     * @return maximum number of matching messages before beginning to deny logging.
     */
    public int getMaxMessages() {
        return maxMessages;
    }

    @Override
    public FilterReply decide(List<Marker> markers, Logger logger, Level level, String message,
                              Object[] params, Throwable t) {
        // The count is keyed on the message string only; params are not part of the key. The
        // counter exists only between start and stop, so decide must not run outside that span.
        int messageCount = messageCounter.getMessageCountAndThenIncrement(message);

        // NEUTRAL leaves the decision to later filters and the level check; only a count above
        // maxMessages denies.
        if (messageCount <= maxMessages) {
            return FilterReply.NEUTRAL;
        }

        return FilterReply.DENY;
    }

    /**
     * Gets the number of unique messages to cache. Default is {@value #DEFAULT_CACHE_SIZE}.
     *
     * @return size of cache as set.
     */
    public int getCacheSize() {
        return cacheSize;
    }

    /**
     * Sets the number of unique messages to cache. Default is
     * {@value #DEFAULT_CACHE_SIZE}.
     *
     * @param size size of cache.
     */
    public void setCacheSize(int size) {
        this.cacheSize = size;
    }

    /**
     * Sets the maximum number of times a message is logged.
     *
     * @param maxMessages maximum number of matching messages before beginning to deny
     *                    logging.
     */
    public void setMaxMessages(int maxMessages) {
        this.maxMessages = maxMessages;
    }

    @Override
    public void start() {
        // The counter is sized from cacheSize here, so setCacheSize only takes effect if called
        // before start.
        messageCounter = new LruCounterMap(cacheSize);

        super.start();
    }

    @Override
    public void stop() {
        // stop must follow start: the counter is cleared and dropped, and start builds a fresh
        // one.
        messageCounter.clear();
        messageCounter = null;

        super.stop();
    }

}
