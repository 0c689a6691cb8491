package com.lanmelor;

import android.content.Context;

/**
 * A page component that gives its context and holds a model and a payload for the views it
 * drives.
 */
public interface ConfigSource2 {

    Context getContext();

    Object getModel();

    Object setModel(Object model);

    Object getPayload();

    Object setPayload(Object payload);
}
