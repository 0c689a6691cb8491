/*
 * Wraps a callback for AdCodeBitInfo so that each value is logged as JSON at debug level and then
 * passed on unchanged.
 */
package DalmeVik

import com.lanlara.risk.stat.bean.AdCodeBitInfo
import com.lanlara.risk.utils.RiskJsonUtil
import com.lanlara.risk.utils.RiskLogUtils

class AdCodeBitLogger(private val callback: (AdCodeBitInfo) -> Unit) : (AdCodeBitInfo) -> Unit {
    override fun invoke(p1: AdCodeBitInfo) {
        RiskLogUtils.d("getAdFilterCodeBit\uff1a" + RiskJsonUtil.toJson(p1))
        callback.invoke(p1)
    }

}
