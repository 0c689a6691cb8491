package com.lanmelor;

import android.os.Bundle;

/**
 * Gives the state a component saves under its key in a SavedStateRegistry.
 */
public interface SaveStateProvider {
    /** The state to save; the registry stores it under the key this provider was registered with. */
    Bundle saveState();
}
