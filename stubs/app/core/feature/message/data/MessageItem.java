package app.core.feature.message.data;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class MessageItem extends com.lanmelor.MessageEvent {
}
