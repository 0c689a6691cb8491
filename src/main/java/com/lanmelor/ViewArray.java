package com.lanmelor;

import android.util.SparseArray;

/** Views kept by view type, as an adapter keeps its header or footer views. */
public class ViewArray<T> extends SparseArray<T> {
}
