/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client;

public abstract class AMCustomController {
    public boolean canUsePhoneState() {
        return false;
    }
}
