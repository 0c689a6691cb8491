package novel.lib.core.ad.receiver.inner.app;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class AdAppInfo extends com.lanmelor.AppInfo2 {
}
