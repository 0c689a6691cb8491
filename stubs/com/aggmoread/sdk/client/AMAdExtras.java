/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client;

import java.util.HashMap;
import java.util.Map;

public class AMAdExtras {
    public final Map<String, Object> data = new HashMap<>();

    public Object getData(String key) {
        return data.get(key);
    }
}
