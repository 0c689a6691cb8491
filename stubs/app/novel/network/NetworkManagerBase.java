package app.novel.network;

/** Written from its callers. */

public class NetworkManagerBase {
}
