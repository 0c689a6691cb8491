package com.lanmelor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ContextPlugin {

    // The result object for {@link #create}.
    class PluginResult {
        /**
         * Whether the plugin could be created, and the label it reports.
         */
        public boolean available;
        public String label;
    }

    // @return the context plugin name.
    String getName();

    /**
     * Check if the current plugin can be loaded
     *
     * @return true if can be loaded, false otherwise
     */
    boolean isAvailable(Context context);

    /**
     * Create the ContextPlugin
     *
     * @param context the sdk context.
     */
    @Nullable
    PluginResult create(@NonNull Context context);
}
