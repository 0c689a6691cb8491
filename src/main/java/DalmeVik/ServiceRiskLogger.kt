/*
 * Logs each ServiceRiskData as JSON and passes it to the wrapped callback. Only after that does it
 * store the same JSON in RiskSDKUtils.riskBean.
 */
package DalmeVik

import com.lanlara.risk.sdk.entity.ServiceRiskData
import com.lanlara.risk.utils.RiskJsonUtil
import com.lanlara.risk.utils.RiskLogUtils
import com.lanlara.risk.utils.RiskSDKUtils

class ServiceRiskLogger(private val callback: (ServiceRiskData) -> Unit) : (ServiceRiskData) -> Unit {
    override fun invoke(p1: ServiceRiskData) {
        RiskLogUtils.d("ServiceRiskData\uff1a" + RiskJsonUtil.toJson(p1))
        callback.invoke(p1)
        // This is assigned after the callback, so during the callback riskBean still holds its
        // previous value.
        RiskSDKUtils.riskBean = RiskJsonUtil.toJson(p1)
    }
}
