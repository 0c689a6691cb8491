package com.lanmelor

import android.content.pm.PackageManager
import com.lanlara.risk.utils.RiskSDKUtils

/**
 * The third-party apps installed on this device, gathered once when first referenced.
 */
object ThirdAppCollector {
    val appList: MutableList<String> = ArrayList()

    init {
        try {
            val pm = RiskSDKUtils.mContext.get()?.packageManager
            pm?.getInstalledPackages(PackageManager.GET_META_DATA)?.forEach { info ->
                val flags = info.applicationInfo?.flags ?: 0
                if (flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM == 0) {
                    appList.add(info.packageName)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
