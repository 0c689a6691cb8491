package com.lanmelor

import android.text.TextUtils
import com.lanlara.risk.sdk.entity.RiskData
import com.lanlara.risk.utils.RiskJsonUtil
import com.lanlara.risk.utils.RiskSPUtils

/**
 * Fetches the risk rules from the risk domain, keeps them, then starts the checks.
 */
class NetCheckRunnable(private val manager: RiskConfigManager) : Runnable {
    override fun run() {
        try {
            val rules = HttpRequest2.execute("/yd/api/cnt/cfg", null)
            if (!TextUtils.isEmpty(rules)) {
                val list: List<RiskData>? = RiskJsonUtil.fromJson(rules, RiskDataListType().type)
                if (list != null) {
                    manager.riskDataList = list
                    RiskSPUtils.getInstance().put(RiskConfigManager.CONFIG_KEY, rules)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        manager.isChecking = false
        manager.startRiskTask()
    }
}
