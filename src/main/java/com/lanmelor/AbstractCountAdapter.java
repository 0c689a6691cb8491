package com.lanmelor;

import android.widget.BaseAdapter;

/**
 * Written from its callers: a list adapter whose subclasses say how many rows it has (getCount)
 * and supply the rows.
 */
public abstract class AbstractCountAdapter extends BaseAdapter {
}
