package support.core.widget.view.menu;

import android.view.MenuItem;

/**
 * Stand-in for a relocated copy of appcompat's menu wrapper base (not served). Items here are the
 * platform's own, so the item a listener sees is the item itself.
 */
public class MenuHolder {
    public MenuItem unwrap(MenuItem item) {
        return item;
    }
}
