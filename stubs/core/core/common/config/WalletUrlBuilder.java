package core.core.common.config;

/**
 * Stand-in for the host SDK's config holder (outside code no registry serves): one shared config
 * carrying the service id and the host's service info object.
 */
public class WalletUrlBuilder {
    private static final WalletUrlBuilder CONFIG = new WalletUrlBuilder();

    public String serviceId;
    public Object serviceInfo;

    public static WalletUrlBuilder getConfig() {
        return CONFIG;
    }

    public String getServiceId() {
        return serviceId;
    }
}
