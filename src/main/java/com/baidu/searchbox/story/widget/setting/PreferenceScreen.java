/*
 * Shows a group of preferences as a list inside its own Dialog when the screen is clicked, and
 * passes list clicks on to the tapped child. showDialog inflates a fresh list layout, binds it to
 * the lazily built adapter through setupListView, and registers the dialog with the preference
 * manager; onDismiss clears the dialog and unregisters it. While the dialog is open,
 * onSaveInstanceState wraps the parent state in SavedState together with the dialog's bundle, and
 * onRestoreInstanceState reopens the dialog from it.
 */
package com.baidu.searchbox.story.widget.setting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.novelaarmerge.R;
import com.lanmelor.PreferenceListAdapter;

public class PreferenceScreen extends PreferenceGroup implements AdapterView.OnItemClickListener,
        DialogInterface.OnDismissListener {

    /**
     * List in the current dialog; showDialog replaces it each time it runs.
     */
    public ListView listView;
    /**
     * Non-null only from showDialog until dismissal; onSaveInstanceState reads it to decide
     * whether to record dialog state.
     */
    public Dialog dialog;
    public BaseAdapter adapter;

    /**
     * Parent state plus whether the dialog was open and the dialog's own saved bundle.
     */
    public static class SavedState extends Preference.SavedState {
        public boolean dialogShowing;
        public Bundle dialogState;

        public SavedState(Parcelable parcel) {
            super(parcel);
        }

        @SuppressLint("ParcelClassLoader")
        public SavedState(Parcel source) {
            super(source);
            // Reads the fields in the same order writeToParcel writes them: the flag as 1 or 0,
            // then the bundle.
            dialogShowing = source.readInt() == 1;
            dialogState = source.readBundle();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(dialogShowing ? 1 : 0);
            dest.writeBundle(dialogState);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.preferenceScreenStyle);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Header views take up the first list positions but are not adapter items, so position 3
        // with one header maps to adapter item 2.
        final int adjPosition = parent instanceof ListView ? position
                - ((ListView) parent).getHeaderViewsCount() : position;
        Object item = getAdapter().getItem(adjPosition);
        // Ignores clicks on adapter items that are not preferences.
        if (!(item instanceof Preference))
            return;

        final Preference preference = (Preference) item;
        preference.performClick(this);
    }

    /**
     * Override {@link #isOnSameScreenAsChildren()} because the widget for {@link PreferenceScreen}
     * does/should not rely on its children, but only on itself.
     *
     * @return Always false
     */
    @Override
    public boolean isOnSameScreenAsChildren() {
        return false;
    }

    public void setupListView(ListView list) {
        list.setOnItemClickListener(this);
        list.setAdapter(getAdapter());
        // Attaching here registers this screen with its dependency and attaches each child before
        // the list is shown.
        onAttached();
    }

    public BaseAdapter getAdapter() {
        // Built on first use and then reused, so the list and the click handler read the same
        // adapter.
        if (adapter == null)
            adapter = createAdapter();
        return adapter;
    }

    public BaseAdapter createAdapter() {
        return new PreferenceListAdapter(this);
    }

    @Override
    public void onClick() {
        // A screen that opens a fragment or an intent, or that has no children, shows no dialog.
        if (getFragment() == null && getIntent() == null && getPreferenceCount() != 0) {
            showDialog(null);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final Dialog dialog = this.dialog;
        // Without an open dialog the plain parent state is returned, so restoring sees no
        // SavedState and does not reopen anything.
        if (dialog == null || !dialog.isShowing()) {
            return superState;
        }

        final SavedState myState = new SavedState(superState);
        myState.dialogShowing = true;
        myState.dialogState = dialog.onSaveInstanceState();
        return myState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Exact class match, so only a state built by onSaveInstanceState here reopens the dialog.
        if (state == null || !state.getClass().equals(SavedState.class)) {
            // Didn't save state for us in onSaveInstanceState
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        if (myState.dialogShowing) {
            showDialog(myState.dialogState);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog = null;
        // Balances the addDialog call made in showDialog.
        getPreferenceManager().removeDialog(dialog);
    }

    public final void showDialog(Bundle state) {
        Context context = getContext();

        if (listView != null) {
            // Detaches the previous list from the adapter before a new list takes it over.
            listView.setAdapter(null);
        }

        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.bdreader_setting_preference_list_fragment, null);
        layout.setBackgroundResource(R.color.preference_list_fragment_bg);
        listView = (ListView) layout.findViewById(android.R.id.list);
        setupListView(listView);
        final CharSequence title = getDialogTitle();
        final Dialog dialog = this.dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView below.
        if (TextUtils.isEmpty(title)) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } else {
            dialog.setTitle(title);
        }
        dialog.setContentView(layout);
        dialog.setOnDismissListener(this);
        if (state != null) {
            // Restores the dialog's own view state when it is reopened during a state restore.
            dialog.onRestoreInstanceState(state);
        }
        getPreferenceManager().addDialog(dialog);
        dialog.show();
    }

}
