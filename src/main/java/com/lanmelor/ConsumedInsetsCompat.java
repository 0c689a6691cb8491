/*
 * Insets wrapper whose consumeView override does nothing to the view. It also offers a shared
 * creator built from the platform's already-consumed WindowInsets.
 */
package com.lanmelor;

import android.view.View;
import android.view.WindowInsets;

public class ConsumedInsetsCompat extends InsetsCompatBase {

    public ConsumedInsetsCompat(InsetsCompatCreator creator, WindowInsets windowInsets) {
        super(creator, windowInsets);
    }

    public ConsumedInsetsCompat(InsetsCompatCreator creator, ConsumedInsetsCompat insets) {
        super(creator, insets);
    }

    @Override
    public final void consumeView(View v) {

    }

    /**
     * Shared creator seeded with WindowInsets.CONSUMED and a null second argument.
     */
    public static final InsetsCompatCreator CONSUMED_INSETS = InsetsCompatCreator.create(WindowInsets.CONSUMED, null);
}
