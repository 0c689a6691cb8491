/*
 * Logs the received string with RiskReportStore.getToken() as the first log argument, then runs a
 * no-argument callback that never receives the string.
 */
package app.callbacks

import com.lanmelor.RiskReportStore
import com.lanlara.risk.utils.RiskLogUtils

class LogAndRunCallback(private val callback: () -> Unit) : (String) -> Unit {

    override fun invoke(p1: String) {
        RiskLogUtils.d(RiskReportStore.getToken(), p1)
        callback.invoke()
    }

}
