package app.core.feature.message.data;

/** Written from its callers. */

public class MessageItem extends com.lanmelor.MessageEvent {
}
