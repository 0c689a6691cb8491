package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** A queue of ads loaded ahead of use; a subclass says how more are loaded. */
public abstract class AdQueue {
    public List<JSONObject> ads = new ArrayList<JSONObject>();

    public abstract void loadAds(AdQueueListener listener);
}
