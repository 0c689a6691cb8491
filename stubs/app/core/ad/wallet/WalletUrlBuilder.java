package app.core.ad.wallet;

/** Stand-in for the wallet SDK's URL builder (outside code): only the members its callers use; a parameter is added as the novel SDK's URL helper adds it, the rest answer defaults. */

public class WalletUrlBuilder {
    private static final WalletUrlBuilder INSTANCE = new WalletUrlBuilder();

    public static WalletUrlBuilder getInstance() {
        return INSTANCE;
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

    /** The wallet's common parameters are not known: the url as it is. */
    public String appendParams(String arg0) {
        return arg0;
    }

    public String buildUrl(String arg0, String arg1, String arg2) {
        return appendParam(arg0, arg1, arg2);
    }

}
