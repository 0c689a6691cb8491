package novel.lib.core.ad.receiver.inner.app;

/** Written from its callers. */

public class AdAppInfo extends com.lanmelor.AppInfo2 {
}
