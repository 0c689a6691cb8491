/*
 * Callback pair: one method receives new compass info, the other an exception.
 */
package com.lanmelor;

import com.lanlara.risk.stat.bean.CompassInfo;

public interface CompassListener {
    void onCompassChanged(CompassInfo compassInfo);

    void onCompassException(Exception exception);
}
