/*
 * Mutable holder of four public config and page objects; only the first one has a getter.
 */
package com.lanmelor;

public class ServiceBundle {
    public ConfigModel primaryConfig;
    public ConfigSection configSection;
    public ItemPage itemPage;
    public KeyedListBuilder fourthConfig;

    public ConfigModel getPrimaryConfig() {
        return this.primaryConfig;
    }
}
