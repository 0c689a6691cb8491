/*
 * Keeps one named logging channel per name, and all channels share a single event queue.
 * getChannel creates channels lazily and passes each new channel the current initialized flag.
 * markInitialized changes the flag only for channels created afterwards.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class ChannelManager implements EventChannelProvider {
    public final Map<String, DelegatingLogger> channels = new ConcurrentHashMap<>();
    public final LinkedBlockingQueue<ChannelEvent> eventQueue = new LinkedBlockingQueue<>();
    public volatile boolean initialized = false;

    /**
     * Empties the channels and pending events, but leaves the initialized flag as it was.
     */
    public void reset() {
        channels.clear();
        eventQueue.clear();
    }

    /**
     * Synchronized so that two threads asking for the same new name cannot each create and store a
     * separate logger.
     */
    @Override
    public synchronized LogBackend getChannel(String channelName) {
        DelegatingLogger channel = channels.get(channelName);
        if (channel == null) {
            // The flag is passed by value, so this channel keeps the state it was created with.
            channel = new DelegatingLogger(channelName, eventQueue, initialized);
            channels.put(channelName, channel);
        }
        return channel;
    }

    public List<DelegatingLogger> getChannels() {
        // Returns snapshot copies, so callers can iterate while other threads add channels.
        return new ArrayList<>(channels.values());
    }

    public LinkedBlockingQueue<ChannelEvent> getEventQueue() {
        return eventQueue;
    }

    public void markInitialized() {
        initialized = true;
    }

    public List<String> getChannelNames() {
        return new ArrayList<>(channels.keySet());
    }
}
