package novel.novel.core.net.common;

/** Written from its callers. */

public class RequestPayload {
}
