package com.lanmelor;

import android.widget.BaseAdapter;

/**
 * A list adapter over data that can become invalid (as a cursor's does): AdapterObserver keeps
 * dataValid in step with the data and passes the change on to the list.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    public boolean dataValid;
}
