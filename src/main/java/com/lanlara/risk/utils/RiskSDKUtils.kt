/*
 * Implements the risk SDK entry point: init stores the app identifiers in companion fields, starts
 * domain setup, then polls for an oaid before reporting full device info on a thread pool. The
 * companion object holds state shared by every method, mainly the softly held context and the
 * isRegister flag, which gates the feed, bid and ad-stat updates, risk-data requests and user
 * binding. The three update methods also require a non-empty RiskHZParameter.token. checkRiskType
 * combines device checks from DeviceInfo6, RiskInitializer and DebugProbe with the risk device
 * lists from RiskConfigManager to pick a status code. Either init or preInit must run before any
 * method that reads mContext.
 */
package com.lanlara.risk.utils

import DalmeVik.AdCodeBitLogger
import DalmeVik.ServiceRiskLogger
import DalmeVik.InitResetAction
import DalmeVik.RegisterAction
import DalmeVik.StringCallback
import app.callbacks.InitCallback

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils

import androidx.loader.core.GoogleUtils

import com.lanmelor.AdStatReporter
import com.lanmelor.ApplicationLifecycleListener
import com.lanmelor.AssetFileLoader
import com.lanmelor.BidInfoReporter
import com.lanmelor.CompassListener
import com.lanmelor.DebugProbe
import com.lanmelor.DeprecatedApi
import com.lanmelor.DeviceIdHelper2
import com.lanmelor.DeviceIdProvider2
import com.lanmelor.DeviceInfo6
import com.lanmelor.FeedInfoReporter
import com.lanmelor.RiskConfigManager
import com.lanmelor.RiskDomainManager
import com.lanmelor.RiskInitializer
import com.lanmelor.RiskReportStore
import com.lanmelor.PglSdk
import com.lanmelor.StringDecoder
import com.lanlara.compass.CompassManager
import com.lanlara.risk.R
import com.lanlara.risk.RiskSDKIml
import com.lanlara.risk.provider.DeviceInfoProvider
import com.lanlara.risk.sdk.entity.RiskData
import com.lanlara.risk.sdk.entity.ServiceRiskData
import com.lanlara.risk.stat.bean.AdCodeBitInfo
import com.lanlara.risk.stat.bean.CompassInfo
import com.lanlara.risk.task.RiskTaskManager
import com.lanlara.risk.utils.net.RiskHZParameter

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicBoolean

class RiskSDKUtils : RiskSDKIml(), CompassListener {

    companion object {
        /**
         * A SoftReference does not keep the Application reachable by itself, so get() may return
         * null; being lateinit, reading it before init or preInit assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: SoftReference<Context>
        /**
         * Set at the start of init, before any setup work, so every later init call returns at
         * once even if the first registration failed.
         */
        var init = false

        var mCustomExtra: Map<String, String>? = null
        var riskBean: String? = null

        var appKey = ""
        var sourceId = ""
        var cid = ""
        var subCid = ""

        //对应的广告sdk的版本号
        var adSDKVersion = ""

        /**
         * Read at the start of most public methods; while false, the update methods drop their
         * input and getRiskData and bindVipUser report failure right away.
         */
        var isRegister = AtomicBoolean(false)

    }

    /**
     * Created once by register and reused; setting it to null through setCompassManager lets the
     * next successful register pass build a new one.
     */
    private var compassManager: CompassManager? = null
    /**
     * Number of 200 ms retries register has scheduled while waiting for an oaid; nothing resets
     * it.
     */
    private var count: Int = 0


    override fun init(
        application: Application,
        appKey: String,
        cid: String,
        subCid: String,
        sourceId: String,
        onSucces: () -> Unit,
        onFail: () -> Unit,
    ) {
        // Only the first call does any work; the flag is not cleared if registration later fails.
        if (init) {
            return;
        }
        init = true
        // The context must be stored before register runs, because register reads mContext.get()
        // for the device-id fetch and the CompassManager.
        mContext = SoftReference(application)
        PglSdk.prepare()
        RiskHZParameter.getOaid()
        DeviceInfo6.initInfoMap()
        RiskSDKUtils.appKey = appKey
        RiskSDKUtils.cid = cid
        RiskSDKUtils.subCid = subCid
        RiskSDKUtils.sourceId = sourceId
        val domainManager = RiskDomainManager
        RiskLogUtils.e(
            RiskDomainManager.TAG,
            StringDecoder.combineToString(byteArrayOf(), byteArrayOf())
        )
        // Domain setup is started before register, which then begins the oaid polling that ends in
        // the device-info report.
        domainManager.init(InitCallback(domainManager))
        register(onSucces, onFail)

    }


    /**
     * Stores the context and registers an activity lifecycle listener; any Throwable from
     * registration is logged rather than rethrown, so preInit itself does not fail.
     */
    override fun preInit(application: Application) {
        mContext = SoftReference(application)
        GoogleUtils.init(application, false)
        try {
            application.registerActivityLifecycleCallbacks(
                ApplicationLifecycleListener()
            )
        } catch (e: Throwable) {
            RiskLogUtils.e(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()), e)
        }
    }


    /**
     * The map is logged as JSON before the token check, so it is still logged when the missing
     * token then causes it to be dropped.
     */
    override fun onUpdateFeedInfo(map: Map<String, Any>) {
        if (!isRegister.get()) {
            return
        }
        RiskLogUtils.d(
            StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
            "hzAdInfo feedInfo ===>" + RiskJsonUtil.toJson(map)
        )
        if (TextUtils.isEmpty(RiskHZParameter.token)) {
            return
        }

        FeedInfoReporter.getInstance().applyDataMap(map)
    }


    override fun adBidInfoUpdate(bidInfo: Map<String, Any>) {
        if (!isRegister.get()) {
            return
        }
        if (TextUtils.isEmpty(RiskHZParameter.token)) {
            return
        }
        // Only obtaining the shared reporter happens under its LOCK; updateBidInfo runs outside
        // the lock.
        val reporter = synchronized(BidInfoReporter.LOCK) { BidInfoReporter.instance }
        reporter.updateBidInfo(bidInfo)
    }


    override fun adStatUpdate(riskAdBizInfo: Map<String, Any>?) {
        if (!isRegister.get()) {
            return
        }
        if (TextUtils.isEmpty(RiskHZParameter.token)) {
            return
        }
        // Same pattern as adBidInfoUpdate; the possibly null map is passed on unchanged.
        val reporter = synchronized(AdStatReporter.LOCK) { AdStatReporter.instance }
        reporter.updateAdStat(riskAdBizInfo)
    }


    override fun setAdSDKVersion(version: String) {
        RiskSDKUtils.adSDKVersion = version
    }

    @DeprecatedApi(message = "\u901a\u8fc7\u540e\u53f0\u76f4\u63a5\u63d0\u793a")
    override fun checkRiskWithdrawToast(): String {
        val result: String = RiskInitializer.getRiskDescription()
        return result.ifEmpty { StringDecoder.combineToString(byteArrayOf(), byteArrayOf()) }
    }


    /**
     * Returns RiskInitializer's description, or a fixed fallback string when that description is
     * empty; checkRiskWithdrawToast above behaves the same way.
     */
    override fun checkRiskToast(): String {
        val result: String = RiskInitializer.getRiskDescription()
        return result.ifEmpty { StringDecoder.combineToString(byteArrayOf(), byteArrayOf()) }
    }

    /**
     * Evaluates each config entry against the checks in a fixed order, each with its own code: adb
     * 1000, root 1001, VPN 1002, hook 1003, battery 1004, system property 1005. Within one entry,
     * the first check that fires and whose key is in riskDeviceList sets status, and continue
     * moves on to the next entry. Later entries overwrite earlier ones: with entries
     * [root-matching, hook-matching] the result is 1003. If the second entry matches nothing, the
     * result stays 1001. A null or empty list, or no match, returns 0.
     */
    override fun checkRiskType(): Int {
        var status: Int = 0

        val baseRisk: RiskInitializer = RiskInitializer
        var batteryNoPluged: Boolean = false

        //检测电池状态
        try {
            // The battery probe runs once, before the loop; any Exception from it counts as not
            // flagged.
            batteryNoPluged = DebugProbe.checkBatteryStatus(mContext.get())
            if (batteryNoPluged) {
                RiskLogUtils.e(
                    StringDecoder.combineToString(byteArrayOf(), byteArrayOf()),
                    StringDecoder.combineToString(byteArrayOf(), byteArrayOf())
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            batteryNoPluged = false
        }

        val riskDataList: List<RiskData>? = RiskConfigManager.instance.riskDataList
        if (riskDataList != null && riskDataList.isNotEmpty()) {
            for (data in riskDataList) {
                //检测adb
                if (!baseRisk.hasRiskFlag && DeviceInfo6.isAdbEnabled()) {
                    // This branch is skipped once ignoreAdbOpen has set hasRiskFlag; its key comes
                    // from RiskInitializer.extraKeyD rather than from the decoder.
                    if (data.riskDeviceList
                            .contains(RiskInitializer.extraKeyD)
                    ) {
                        status = 1000
                        continue
                    }
                }

                //检测Root
                if (DeviceInfo6.isRootedDevice()) {
                    if (data.riskDeviceList.contains(
                            StringDecoder.combineToString(byteArrayOf(), byteArrayOf())
                        )
                    ) {
                        status = 1001
                        continue
                    }
                }

                //检测vpn
                if (RiskInitializer.hasFlaggedInterface()) {
                    if (data.riskDeviceList.contains(
                            StringDecoder.combineToString(byteArrayOf(), byteArrayOf())
                        )
                    ) {
                        status = 1002
                        continue
                    }
                }

                //检测Hook框架
                if (RiskInitializer.checkHookFramework(mContext.get()!!)) {
                    if (data.riskDeviceList.contains(
                            StringDecoder.combineToString(byteArrayOf(), byteArrayOf())
                        )
                    ) {
                        status = 1003
                        continue
                    }
                }

                //检测充电状态
                if (batteryNoPluged) {
                    if (data.riskDeviceList.contains(
                            StringDecoder.combineToString(byteArrayOf(), byteArrayOf())
                        )
                    ) {
                        status = 1004
                        continue
                    }
                }

                // the context must still be available here
                mContext.get()!!

                //检测系统属性
                if (RiskInitializer.checkSystemProperty()) {
                    if (data.riskDeviceList.contains(
                            StringDecoder.combineToString(byteArrayOf(), byteArrayOf())
                        )
                    ) {
                        status = 1005
                        continue
                    }
                }
            }
        }
        return status
    }


    override fun getVersionCode(): String {
        // Returns an empty string when the soft context has been cleared; otherwise it reads the
        // version-name resource and removes every occurrence of a decoded substring.
        return if (mContext.get() != null) mContext.get()!!.getString(R.string.sdk_version_name)
            .replace(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()), "") else ""
    }

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun addAssetFile(application: Application, file: File) {
        // Delegates to AssetFileLoader; the declared reflection and IO exceptions propagate to the
        // caller.
        AssetFileLoader.load(application, file)
    }


    @Throws(IOException::class)
    override fun getAssetManager(application: Application, fileName: String): InputStream {
        // Opens the asset from the application's AssetManager; a missing file throws IOException
        // to the caller.
        return application.assets.open(fileName)
    }


    override fun getDeviceId(): String {
        return try {
            // Reads a stored string with an empty default, and any Exception also yields an empty
            // string, so callers get the same value whether the entry is unset or the read failed.
            RiskSPUtils.getInstance()
                .getString(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    override fun getDeviceUid(): String {
        return try {
            // Uses the same empty-string fallback as getDeviceId.
            RiskSPUtils.getInstance()
                .getString(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    override fun getRiskData(onBackData: (ServiceRiskData?) -> Unit) {
        // Before registration the callback gets null immediately; otherwise a fresh request is
        // started and the callback, wrapped in ServiceRiskLogger, is handed to the store.
        if (!isRegister.get()) {
            onBackData(null)
            return
        }
        RiskReportStore.requestRiskData()
        RiskReportStore.getServiceRiskData(ServiceRiskLogger(onBackData))
    }


    override fun ignoreAdbOpen() {
        // This flag disables the adb branch in checkRiskType, so status 1000 can no longer be
        // returned.
        RiskInitializer.hasRiskFlag = true
    }


    override fun bindVipUser(
        memberId: String,
        unionid: String,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit,
    ) {
        // Unregistered callers get onFail synchronously; otherwise memberId is saved before the
        // bind request, so it stays stored even if binding then fails.
        if (!isRegister.get()) {
            onFail(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()))
            return
        }
        RiskSPUtils.getInstance()
            .put(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()), memberId)
        RiskReportStore.bindVipUser(memberId, unionid, onSuccess, onFail)
    }


    override fun bindVipUser(memberId: String, onSuccess: () -> Unit, onFail: (String) -> Unit) {
        if (!isRegister.get()) {
            onFail(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()))
            return
        }
        RiskSPUtils.getInstance()
            .put(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()), memberId)
        // Behaves like the four-argument overload with an empty unionid.
        RiskReportStore.bindVipUser(memberId, "", onSuccess, onFail)
    }


    override fun setCustomExtra(customExtra: Map<String, String>) {
        // A later call replaces the whole map rather than merging into it.
        mCustomExtra = customExtra
    }


    override fun setDebug(isDebug: Boolean) {
        RiskLogUtils.isDebug = isDebug
    }


    override fun getAdFilterCodeBitI(onSuccess: (AdCodeBitInfo) -> Unit, onFail: (String) -> Unit) {
        // Unlike most methods here, this is not gated by isRegister; both callbacks are wrapped
        // before being passed to RiskReportStore.
        RiskReportStore.loadAdCodeBitInfo(AdCodeBitLogger(onSuccess), StringCallback(onFail))
    }


    override fun onCompassChanged(compass: CompassInfo) {

    }

    override fun onCompassException(e: Exception) {

    }

    // Waits (retrying every 200 ms) until the oaid is available or 4 attempts have passed
    private fun register(onSuccess: () -> Unit, onFail: () -> Unit) {
        // The first call checks with count 0, and each miss posts a retry 200 ms later that
        // refreshes the oaid and increments count. The fifth check, at count 4 and about 800 ms
        // in, proceeds whether or not an oaid exists.
        val oaid = DeviceIdHelper2.getOaid()
        if (!oaid.isNullOrEmpty() || count >= 4) {
            DeviceIdProvider2.fetchDeviceId(mContext.get())
            // The null check keeps repeated passes from creating a second CompassManager; this
            // instance is set as its listener before start.
            if (compassManager == null) {
                compassManager = CompassManager(mContext.get())
                compassManager!!.setListener(this)
                compassManager?.start()
            }
            // Device-id collection and the full report run off the calling thread, with a 200 ms
            // sleep between DeviceInfoProvider.getDeviceId and the report; RegisterAction and
            // InitResetAction carry onSuccess and onFail.
            RiskTaskManager.getInstance().runOnThreadPool(Runnable {
                DeviceInfoProvider.getDeviceId()
                SystemClock.sleep(200)
                RiskReportStore.reportFullDeviceInfo(
                    RegisterAction(onSuccess, this),
                    InitResetAction(onFail)
                )
            })
            return
        }
        RiskLogUtils.d(
            StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), "count：$count"
        )
        // Retries are posted to the main looper, so each later register call starts on a fresh
        // stack instead of nesting inside the previous call.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            RiskHZParameter.getOaid()
            count++
            register(onSuccess, onFail)
        }, 200)


    }

    fun getCompassManager(): CompassManager? {
        return compassManager
    }

    /**
     * Assigning here does not stop a previous manager; register only creates a new one while this
     * field is null.
     */
    fun setCompassManager(compassManager: CompassManager?) {
        this.compassManager = compassManager
    }
}
