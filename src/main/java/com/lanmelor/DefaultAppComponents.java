/*
 * Builds its settings store, network client and storage once in the constructor, and every getter
 * returns those same instances; initialize does nothing.
 */
package com.lanmelor;

/**
 * 默认实现。
 */
public class DefaultAppComponents implements AppComponents {

  /**
   * Public and not final, so VERSION can be reassigned, and getVersion returns whatever it holds
   * when called.
   */
  public static String VERSION = "2.0.99";
  
  public final EventChannelProvider settings;
  public final NetworkClient networkClient;
  public final StorageProvider storage;

  public DefaultAppComponents() {
    this.settings = new DefaultSettingsStore();
    this.networkClient = new MarkerRegistry();
    this.storage = new NoOpCache();
  }

  @Override
  public EventChannelProvider getSettings() {
    return this.settings;
  }

  @Override
  public NetworkClient getNetworkClient() {
    return this.networkClient;
  }

  @Override
  public void initialize() {

  }

  @Override
  public StorageProvider getStorage() {
    return this.storage;
  }

  @Override
  public String getVersion() {
    return VERSION;
  }
}
