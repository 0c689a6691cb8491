package app.novel.sdk.message.model;

/**
 * Relocated message bean of the novel SDK (stand-in): the code only hands it on and tests it for
 * null, so it carries no members.
 */
public class MessageInfo {
}
