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
				if (filter != null) {
					if (filter.accept(event)) {
						MessageBus.post(new MessageEvent(
								0L,
								false, event.messageId, null));
						return true;
					}
				}
			}
		}
        return false;
    }
}
