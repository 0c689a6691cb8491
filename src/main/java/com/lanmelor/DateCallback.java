/*
 * Callback interface that receives a changed Date.
 */
package com.lanmelor;

import java.util.Date;

public interface DateCallback {

    void onDateChanged(Date date);
}
