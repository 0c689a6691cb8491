package app.core.ad.wallet;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class WalletUrlBuilder {
    public static WalletUrlBuilder getInstance() {
        return null;
    }

    /** The url with arg1=arg2 added (as the novel SDK's URL helper adds it). */
    public static String appendParam(String arg0, String arg1, String arg2) {
        return core.core.net.core.ActivityTracker.appendParam(arg0, arg1, arg2);
    }

    public static void build() {
    }

    public static String accountId;
    public static String build(String arg0) {
        return null;
    }

    public static String getCuid() {
        return null;
    }

    public String appendParams(String arg0) {
        return null;
    }

    public String buildUrl(String arg0, String arg1, String arg2) {
        return null;
    }

}
