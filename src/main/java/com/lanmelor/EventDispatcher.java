/*
 * Offers a cloud message to each filter in the FilterRegistry in enumeration order and stops at
 * the first one that accepts it. If no filter accepts, nothing is posted and dispatch returns
 * false.
 */
package com.lanmelor;

import java.util.Enumeration;

/**
 * 将消息依次交给已注册的过滤器, 任一过滤器接受后发送结束事件
 */
public class EventDispatcher implements MessageHandler
{
    @Override
    public boolean dispatch(CloudMessage event)
    {
        Enumeration filters = FilterRegistry.getInstance().filters.elements();
		if (filters != null) {
			while (filters.hasMoreElements()) {
				ItemFilter filter = (ItemFilter) filters.nextElement();
				// Null entries in the registry are skipped rather than ending the loop.
				if (filter != null) {
					if (filter.accept(event)) {
						// The event has time 0, failed false and no note, so it carries only the
						// id of the accepted command.
						MessageBus.post(new MessageEvent(
								0L,
								false, event.command_id, null));
						return true;
					}
				}
			}
		}
        return false;
    }

    /** Posted when a cloud command has been taken: when, whether it failed, its id, and a note. */
    public static class MessageEvent {
        public final long time;
        public final boolean failed;
        public final String commandId;
        public final String note;

        public MessageEvent(long time, boolean failed, String commandId, String note) {
            this.time = time;
            this.failed = failed;
            this.commandId = commandId;
            this.note = note;
        }
    }
}
