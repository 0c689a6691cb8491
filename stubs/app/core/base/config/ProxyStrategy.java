package app.core.base.config;

/** Stand-in for outside code's proxy strategy (not served): only the DEFAULT its caller reads. */
public enum ProxyStrategy {
    DEFAULT
}
