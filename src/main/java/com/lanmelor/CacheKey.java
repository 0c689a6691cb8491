package com.lanmelor;

import androidx.fragment.app.Fragment;

import sdk.core.view.state.ViewVisibility;

/**
 * One change of a fragment in its container (it enters, leaves, shows or hides): the fragment and
 * the state its view ends in.
 */
public class CacheKey {
    public Fragment key;
    public ViewVisibility visibility;
}
