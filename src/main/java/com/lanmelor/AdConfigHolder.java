/*
 * Holds one TipPopup built with a null argument; the constructor ignores the task it is given.
 */
package com.lanmelor;

public class AdConfigHolder {
    public TipPopup config = new TipPopup(null);

    public AdConfigHolder(ViewSwitchTask task) {
    }
}
