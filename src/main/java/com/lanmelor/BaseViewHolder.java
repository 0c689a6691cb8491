package com.lanmelor;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Runs the enter and exit effects of the fragments of one container: changes (CacheKey) wait in
 * cache until they run, and are in pending while they run.
 */
public abstract class BaseViewHolder {
    public final ViewGroup container;
    public final ArrayList<CacheKey> cache = new ArrayList<>();
    public final ArrayList<CacheKey> pending = new ArrayList<>();

    public BaseViewHolder(ViewGroup container) {
        this.container = container;
    }
}
