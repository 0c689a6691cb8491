package com.lanmelor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventListener3 {

    /**
     * Positional reporting form; onEventV3 takes an event name with optional JSON params.
     */
    void onEvent(@NonNull String category, @NonNull String tag, String label, long value, long extValue, String extJson);

    void onEventV3(@NonNull String event, @Nullable JSONObject params);
}
