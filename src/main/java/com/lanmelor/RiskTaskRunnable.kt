package com.lanmelor

import com.lanlara.risk.utils.RiskSDKUtils

/**
 * Runs the risk rules' checks that need the network or the disk, off the main thread.
 */
class RiskTaskRunnable(private val manager: RiskConfigManager) : Runnable {
    override fun run() {
        manager.riskDataList?.forEach { data ->
            manager.checkDnsDomains(data.dnsDomainList)
        }
        RiskSDKUtils.mContext.get()?.let { manager.checkPangleCacheWritable(it) }
        manager.checkMtManagerInstalled()
    }
}
