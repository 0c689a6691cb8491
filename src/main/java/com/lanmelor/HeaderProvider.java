package com.lanmelor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.Level;

import java.util.HashMap;

/**
 * Provides extra HTTP headers for requests of a given level.
 */
public interface HeaderProvider {
    /**
     * @param levelType the level of the request
     * @return the extra HTTP headers, or null
     * @see Level
     */
    @Nullable
    HashMap<String, String> getHeaders(@NonNull Level levelType);
}
