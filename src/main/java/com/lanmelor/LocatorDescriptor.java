/*
 * Context-aware object whose origin is reported as a readable position in a document being parsed.
 */
package com.lanmelor;

import org.xml.sax.Locator;

/**
 * 定位描述符类
 * 继承自ContextAwareBase
 * 用于描述文档中的具体位置信息
 */
public class LocatorDescriptor extends ContextAwareBase {
    public LocatorDescriptor(ScheduledTaskHost scheduledTaskHost, ParseContext context) {
        super(scheduledTaskHost, context);
    }

    @Override
    public Object getOrigin() {
        ParseContext context = (ParseContext) super.getOrigin();
        Locator locator = context.locator;
        return locator != null ? (ParseContext.class.getName() + "@" + locator.getLineNumber() + ":" + locator
                .getColumnNumber()) : ParseContext.class.getName() + "";
    }
}
