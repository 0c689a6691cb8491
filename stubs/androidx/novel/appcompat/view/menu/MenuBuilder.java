package androidx.novel.appcompat.view.menu;

import android.content.Context;

/**
 * Stand-in for the relocated copy of appcompat's MenuBuilder: the real menu builder.
 */
public class MenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {

    public MenuBuilder(Context context) {
        super(context);
    }
}
