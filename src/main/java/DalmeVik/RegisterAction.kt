/*
 * Runs the registration steps when it is invoked as a no-argument function. It marks registration,
 * prepares collectors, listeners, config and report state, and then runs the caller's callback.
 * After that it registers the context, saves the token to a file and reports success. The callback
 * runs before the token is saved.
 */
package DalmeVik

import com.lanmelor.ByteStringUtil
import com.lanmelor.ContextRegistrar
import com.lanmelor.FileStore
import com.lanmelor.RiskConfigManager
import com.lanmelor.RiskInitializer
import com.lanmelor.RiskReportStore
import com.lanmelor.ThirdAppCollector
import com.lanlara.risk.utils.RiskLogUtils
import com.lanlara.risk.utils.RiskSDKUtils
import com.lanlara.risk.utils.net.RiskHZParameter

class RegisterAction(private val callback: () -> Unit, private val sdkUtils: RiskSDKUtils) : () -> Unit {

    override fun invoke(){
        runRegistration()
    }

    fun runRegistration() {
        // This flag is set first, so it is already true while the later steps and the callback
        // run.
        RiskSDKUtils.isRegister.set(true)
        // Referenced only so that the collector object gets initialized
        ThirdAppCollector
        // Listeners are registered only while mContext still holds a context; otherwise this step
        // is skipped.
        RiskSDKUtils.mContext.get()?.let { RiskInitializer.registerAccessibilityListeners(it) }
        RiskConfigManager.instance.initAndCheck()
        RiskReportStore.refreshState()
        callback.invoke()
        RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(),byteArrayOf()), "\u6613\u76fe\u6ce8\u518c\u6210\u529f   " + sdkUtils.getDeviceUid())

        RiskSDKUtils.mContext.get()?.let {
            ContextRegistrar.register(it)
        }

        // A failure while saving is only logged, so reportState(true) below still runs.
        try {
            FileStore.save(ByteStringUtil.combineToString(byteArrayOf(),byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(),byteArrayOf()), RiskHZParameter.token)
        } catch (e: Throwable){
            RiskLogUtils.e("" + e.message)
        }
        RiskReportStore.reportState(true)
    }

}
