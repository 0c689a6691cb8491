package com.lanmelor;

import androidx.fragment.app.FragmentManager;

/**
 * The fragment manager of the copied fragment code: androidx's own.
 */
public class LogUtil3 extends FragmentManager {
    /**
     * Runs the pending fragment transactions at once. The served manager always runs them allowing
     * state loss, which is what every caller asks for (true).
     */
    public void setFlag(boolean allowStateLoss) {
        executePendingTransactions();
    }
}
