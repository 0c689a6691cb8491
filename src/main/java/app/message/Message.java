package app.message;

/** Written from its callers. */

public class Message {
}
