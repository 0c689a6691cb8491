package com.lanmelor;

/**
 * The reward text of an ad item: its reward type ("time" or "chapter"), the amount, and the text
 * shown for it.
 */
public class MessageEvent {
    public String type;
    public String value;
    public String displayText;
}
