/*
 * Creates the three components once in the constructor and returns the same instances from every
 * getter. initialize does nothing and getVersion throws UnsupportedOperationException.
 */
package com.lanmelor;

public class SdkComponents implements AppComponents {

    public final ChannelManager adRegistry;
    public final NetworkClient networkClient;
    public final StorageProvider storageProvider;

    public SdkComponents() {
        adRegistry = new ChannelManager();
        networkClient = new MarkerRegistry();
        storageProvider = new ThreadLocalLogContext();
    }

    @Override
    public void initialize() {
    }

    @Override
    public String getVersion() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the same ChannelManager object as getAdRegistry.
     */
    @Override
    public EventChannelProvider getSettings() {
        return adRegistry;
    }

    public ChannelManager getAdRegistry() {
        return adRegistry;
    }

    @Override
    public NetworkClient getNetworkClient() {
        return networkClient;
    }

    @Override
    public StorageProvider getStorage() {
        return storageProvider;
    }
}
