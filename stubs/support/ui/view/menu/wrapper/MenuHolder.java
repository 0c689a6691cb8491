package support.ui.view.menu.wrapper;

import android.view.MenuItem;

/**
 * Stand-in for a relocated copy of appcompat's menu wrapper base (not served). Items here are the
 * platform's own, so the item a listener sees is the item itself.
 */
public class MenuHolder {
    public MenuItem wrapItem(MenuItem item) {
        return item;
    }
}
