package lib.net.protocol;

/** Stand-in for outside code's network protocol type (not served): the constants ProtocolSwitchMap maps. */
public enum ProtocolType {
    HTTP,
    HTTPS
}
