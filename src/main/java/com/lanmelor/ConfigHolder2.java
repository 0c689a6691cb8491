/*
 * Holds one ConfigData, fixed when the holder is constructed.
 */
package com.lanmelor;

public class ConfigHolder2 {
    public final ConfigData config;

    public ConfigHolder2(ConfigData configData2) {
        this.config = configData2;
    }
}
