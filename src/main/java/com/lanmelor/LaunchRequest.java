/*
 * Immutable pairing of an intent with the list of launch items that go with it.
 */
package com.lanmelor;

import android.content.Intent;

import java.util.ArrayList;

public final class LaunchRequest {
    public final Intent intent;
    public final ArrayList<LaunchItem> items;

    public LaunchRequest(Intent intent, ArrayList<LaunchItem> items) {
        this.intent = intent;
        this.items = items;
    }
}
