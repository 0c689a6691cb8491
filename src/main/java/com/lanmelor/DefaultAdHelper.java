/*
 * Offers a single shared default helper that ignores resets and intents and never claims a URI, so
 * callers can use it in place of a real handler.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * Helper whose methods do nothing; {@link #handleUri} always returns false.
 */
public final class DefaultAdHelper {

    /**
     * Shared instance. The class declares no constructor, so Java's implicit public one still
     * allows other instances.
     */
    public static final DefaultAdHelper INSTANCE = new DefaultAdHelper();

    public void reset()
    { }

    public void handleIntent(
            final Context    context,
            final Intent     intent
    )
    { }

    /**
     * @return always false
     */
    public boolean handleUri(
            final Context    context,
            final UriCursor  uri,
            final JsBridge6  jsBridge,
            final String     adType,
            final HashMap<String, String> params
    )
    { return false;
    }

}
