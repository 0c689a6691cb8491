/*
 * Holds a table indexed by ProtocolType ordinal for switch statements over ProtocolType. HTTP maps
 * to case 1, HTTPS to case 2 and every other type stays 0. Each assignment swallows
 * NoSuchFieldError, so a missing enum constant leaves its slot at 0.
 */
package com.lanmelor;

import lib.net.protocol.ProtocolType;

public abstract class ProtocolSwitchMap {
    // Maps ProtocolType ordinals to switch case indices
    public static final int[] $SwitchMap$lib$net$protocol$ProtocolType = new int[ProtocolType.values().length];

    public ProtocolSwitchMap() {
        super();
    }

    static {
        try {
            ProtocolSwitchMap.$SwitchMap$lib$net$protocol$ProtocolType[ProtocolType.HTTP.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            ProtocolSwitchMap.$SwitchMap$lib$net$protocol$ProtocolType[ProtocolType.HTTPS.ordinal()] = 2;
        }
        catch(NoSuchFieldError e) {
        }
    }
}
