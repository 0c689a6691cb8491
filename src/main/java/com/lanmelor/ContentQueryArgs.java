/*
 * Abstract holder for the parts of a content-provider request (uri and id, projection, selection,
 * sort order, values, extras, cancellation signal, action and listener), with no behavior of its
 * own.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

public abstract class ContentQueryArgs {
    public ContentValues values;
    public CancellationSignal cancellationSignal;
    public Bundle extras;
    public String sortOrder;
    public String selection;
    public String action;
    public long id;
    public Uri uri;
    public String[] projection;
    public Listener2 listener;
}
