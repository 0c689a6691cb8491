/*
 * Relays data-set change events to a list adapter, recording whether its data is valid before
 * passing the notification on.
 */
package com.lanmelor;

import android.database.DataSetObserver;

public class AdapterObserver extends DataSetObserver
{
    public final BaseListAdapter adapter;

    public AdapterObserver(BaseListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onChanged()
    {
        // The flag is set before notifying, so listeners reacting to the change already see the
        // new validity.
        adapter.dataValid = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated()
    {
        adapter.dataValid = false;
        adapter.notifyDataSetInvalidated();
    }
}
