/*
 * Clears RiskSDKUtils.init before running the wrapped callback, so the callback already sees it as
 * false.
 */
package DalmeVik

import com.lanlara.risk.utils.RiskSDKUtils

class InitResetAction(private val callback: () -> Unit) : () -> Unit {

    override fun invoke() {
        RiskSDKUtils.init = false
        callback.invoke()
    }

}
