/*
 * Single-method callback that is handed a View through onViewReady.
 */
package com.lanmelor;

import android.view.View;

public interface ViewCallback2 {

        void onViewReady(View view);
}
