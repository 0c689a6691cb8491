/*
 * Listens for int-pair changes and reloads the reader configuration whenever the first value is 1.
 */
package com.lanmelor;

public class BottomEventListener implements IntPairListener {
    public BottomEventListener(BottomEventHost host) {}

    @Override
    public void onValuesChanged(int i, int i2) {
        if (i == 1) {
            ReaderConfigManager.getInstance().reload();
        }
    }

}
