/*
 * Stores the given provider in ReaderHelper2's static pluginConfig, replacing any earlier one.
 */
package com.lanmelor;

public class ProviderRegistry2 {
    public static void setProvider(SecondarySyncSink provider) {
        ReaderHelper2.pluginConfig = provider;
    }
}
