package com.baidu.lbsapi.auth;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the Baidu LBS SDK's key-check HTTPS client (not served by any registry). No key
 * server stands behind it, so a post answers nothing; JsonCallbackRunner then reports status -1.
 */
public class g {
    public final Context context;

    public g(Context context) {
        this.context = context;
    }

    /** Posts the request parameters; the answer body, or null when there is none. */
    public String fjJQ4lĄfjJQ4lৌĄ(HashMap params) {
        return null;
    }
}
