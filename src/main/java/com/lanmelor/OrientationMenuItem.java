/*
 * Menu action that applies one fixed screen orientation. run sets it on the reader activity while
 * one is still referenced, stores it in the library's orientation option, then refreshes every
 * menu item bound in the target's bridge. getCheckedState marks this item checked only when the
 * stored option equals its orientation.
 */
package com.lanmelor;

import android.app.Activity;
import android.view.MenuItem;

import java.util.Map;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import app.reader.presenter.ReaderPresenter;
import reader.engine.library.util.state.TriState;

public class OrientationMenuItem extends MenuAction {
    public final String orientation;

    public OrientationMenuItem(FBReader fbReader, ReaderPresenter readerPresenter, String str) {
        super(fbReader, readerPresenter);
        this.orientation = str;
    }

    @Override
    public void run(Object... objArr) {
        ZLibrary Instance = ZLibrary.Instance();
        if (Instance != null) {
            if (!(this.readerRef == null || this.readerRef.get() == null)) {
                setOrientation(this.readerRef.get().n(), this.orientation);
            }
            // The option is stored before the refresh loop, so the items' checked states read the
            // new orientation.
            Instance.getOrientationOption().setValue(this.orientation);
            if (this.target.bridge != null) {
                ServiceBridge bridge = this.target.bridge;
                // Refresh visibility and check state of every bound menu item
                for (Map.Entry<MenuItem, String> entry : bridge.menuLabels.entrySet()) {
                    String actionId = entry.getValue();
                    JsEnvironment application = bridge.host;
                    MenuItem item = entry.getKey();
                    BaseTask action = application.handlers.get(actionId);
                    boolean visible;
                    // An item is shown only when its handler exists and is both visible and
                    // enabled; a missing handler hides it.
                    if (action != null && action.isVisible()) {
                        BaseTask enabledAction = application.handlers.get(actionId);
                        visible = enabledAction != null && enabledAction.isEnabled();
                    } else {
                        visible = false;
                    }
                    item.setVisible(visible);
                    BaseTask checkedAction = application.handlers.get(actionId);
                    // A missing handler counts as B3_UNDEFINED. Ordinals 0 and 1 make the item
                    // checkable and unchecked or checked, ordinal 2 makes it uncheckable, and any
                    // other ordinal leaves the item as it was.
                    int ordinal = (checkedAction != null ? checkedAction.getCheckedState() : TriState.B3_UNDEFINED).ordinal();
                    if (ordinal == 0) {
                        item.setCheckable(true);
                        item.setChecked(false);
                    } else if (ordinal == 1) {
                        item.setCheckable(true);
                        item.setChecked(true);
                    } else if (ordinal == 2) {
                        item.setCheckable(false);
                    }
                }
            }
        }
    }

    public static void setOrientation(Activity activity, String str) {
        // The numbers are Android's ActivityInfo orientation constants: sensor 4, portrait 1,
        // landscape 0, reverse portrait 9, reverse landscape 8. Any other string, null included,
        // gives -1 (unspecified).
        activity.setRequestedOrientation("sensor".equals(str) ? 4 : "portrait".equals(str) ? 1 : "landscape".equals(str) ? 0 : "reversePortrait".equals(str) ? 9 : "reverseLandscape".equals(str) ? 8 : -1);
    }

    @Override
    public TriState getCheckedState() {
        ZLibrary Instance = ZLibrary.Instance();
        if (Instance == null) {
            // Without a library instance the item reports unchecked.
            return TriState.B3_FALSE;
        }
        return this.orientation.equals(Instance.getOrientationOption().getValue()) ? TriState.B3_TRUE : TriState.B3_FALSE;
    }
}
