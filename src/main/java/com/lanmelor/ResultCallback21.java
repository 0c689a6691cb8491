/*
 * Callback that receives one LogEvent3 for each onEvent call.
 */
package com.lanmelor;

public interface ResultCallback21 {

	void onEvent(LogEvent3 event);
}
