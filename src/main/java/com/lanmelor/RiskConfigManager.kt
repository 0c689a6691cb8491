/*
 * Loads risk rules and checks the device and app against them, keeping every hit for the life of
 * the object. The init block reads cached rule JSON from SharedPreferences, falls back to a
 * bundled decrypted payload, and parses it into riskDataList. Each check method compares device,
 * app, channel or ad-error data with a rule list. It adds hits to the flat riskSet and, through
 * addRiskRecord, to riskMap grouped by type. Control runs from initAndCheck to runRiskCheck, which
 * either starts the risk task or submits NetCheckRunnable, and handleCheckFailure retries twice
 * before falling back to startRiskTask.
 */
package com.lanmelor

import android.content.Context
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.lanlara.risk.sdk.entity.RiskData
import com.lanlara.risk.task.RiskTaskManager
import com.lanlara.risk.utils.RiskJsonUtil
import com.lanlara.risk.utils.RiskLogUtils
import com.lanlara.risk.utils.RiskSDKUtils
import com.lanlara.risk.utils.RiskSPUtils
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * 风控配置管理器
 * 负责加载、校验风险规则
 */
class RiskConfigManager {
    /**
     * When true, runRiskCheck goes straight to startRiskTask instead of submitting the network
     * check first.
     */
    private var taskReady = false
    /**
     * Stops a second NetCheckRunnable from being submitted while one is pending; runRiskCheck sets
     * it and handleCheckFailure clears it before retrying.
     */
    internal var isChecking = false
    /**
     * Counts consecutive failures seen by handleCheckFailure and is reset to 0 once it reaches 3.
     */
    private var failCount = 0
    var riskData: RiskData? = null
    /**
     * Flat set of every hit key from all checks; a repeated key is stored once.
     */
    private val riskSet = HashSet<String>()
    /**
     * Hit keys grouped by risk type; only addRiskRecord writes to it.
     */
    private val riskMap = HashMap<String, HashSet<String>>()
    var pageTag = ""
    /**
     * Parsed rules; stays null if loading or parsing throws in init.
     */
    var riskDataList: List<RiskData>? = null

    /**
     * Construction never fails: any exception from reading, decrypting or parsing is logged and
     * swallowed, leaving riskDataList null.
     */
    init {
        try {
            // 首先尝试从 SharedPreferences 读取已缓存的规则
            var rawData = RiskSPUtils.getInstance().getString(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), "")
            // An empty cached string is treated the same as a missing one, so the bundled payload
            // is used in both cases.
            if (TextUtils.isEmpty(rawData)) {
                // 缓存为空则使用内置数据
                rawData = PayloadEncoder.decrypt(EncodingUtils.unwrap(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf())), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
            }
            RiskLogUtils.printJson(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), rawData)
            // RiskDataListType's TypeToken carries the full generic type ArrayList<RiskData>,
            // which type erasure would otherwise lose during parsing.
            riskDataList = RiskJsonUtil.fromJson(rawData, RiskDataListType().type)
        } catch (e: Exception) {
            RiskLogUtils.d(e.toString())
        }
    }

    /**
     * 检查 DNS 域名列表
     * @param domains DNS 解析的域名列表
     * @return 是否命中风控
     */
    fun checkDnsDomains(domains: List<String>?): Boolean {
        // A null or empty list skips storing and counting and falls through to the log line and
        // false.
        if (!domains.isNullOrEmpty()) {
            val dnsArrayList = DnsListUtils.toArrayList(domains)
            val dataMap = HashMap<String, Any>()
            dataMap[ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf())] = dnsArrayList
            // The domain list is handed to RiskReportStore before the threshold test, so it is
            // stored whether or not it becomes a hit.
            RiskReportStore.applyDataMap(dataMap)
            // A hit needs the counter under this key to be at least 5: a count of 4 returns false,
            // and a count of 5 records a hit and returns true.
            if (RiskCounter.getCount(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf())) >= 5) {
                RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
                riskSet.add(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
                addRiskRecord(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
                return true
            }
        }
        RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
        return false
    }

    /**
     * 获取外部存储目录（用于检测 MT 管理器）
     * @return 目录 File，不可用时返回 null
     */
    fun findStorageRoot(): File? {
        // On API level 29 and above the root is derived from the app-specific external files
        // directory; older versions use the shared external storage root.
        return if (Build.VERSION.SDK_INT >= 29) {
            val basePath = (RiskSDKUtils.mContext.get() as Context).getExternalFilesDir(null)
            if (basePath == null) {
                null
            } else {
                // 逐级向上遍历父目录，直到路径不再包含指定片段
                var parent: File? = basePath
                // The do-while always climbs at least one level, then keeps stepping to the parent
                // until the absolute path no longer contains the fixed segment, so the result is
                // the first such ancestor.
                do {
                    parent = parent!!.parentFile
                } while (parent!!.absolutePath.contains(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf())))
                parent
            }
        } else File(Environment.getExternalStorageDirectory().absoluteFile.toURI())
    }

    /**
     * 初始化并检查风控规则
     */
    fun initAndCheck() {
        // The context is fetched from mContext and may be null; in that case the hook-framework
        // check is skipped but scheduling still runs.
        val context = RiskSDKUtils.mContext.get() as Context?
        if (context != null) {
            RiskInitializer.checkHookFramework(context)
        }
        scheduleCheck()
    }

    /**
     * 处理检查失败
     * @param isNetworkError 是否为网络错误
     */
    private fun handleCheckFailure(isNetworkError: Boolean) {
        // Trace: the first failure makes the count 1 and the second makes it 2, and both retry.
        // The third makes it 3, resets it to 0 and starts the task instead.
        failCount++
        isChecking = false
        if (failCount < 3) {
            runRiskCheck()
        } else {
            failCount = 0
            // Only a failure that is not a network error is logged at the fallback step.
            if (!isNetworkError) {
                RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
            }
            startRiskTask()
        }
    }

    /**
     * 检查 Pangle 缓存目录是否可写
     * @param context 上下文
     * @return 是否可疑
     */
    fun checkPangleCacheWritable(context: Context): Boolean {
        val cacheDir = context.cacheDir.path
        // listFiles returns null when the directory is absent or is not a directory; that case
        // logs and reports not suspicious.
        val cacheFiles = File(String.format("%s/pangle_com.byted.pangle/tt_ad/", cacheDir)).listFiles() ?: run {
            RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
            return false
        }
        if (cacheFiles.isEmpty()) {
            RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
            return false
        } else {
            for (file in cacheFiles) {
                // The first non-writable file sets a persisted flag in SharedPreferences and
                // returns true; files after it are not examined.
                if (!file.canWrite()) {
                    RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
                    RiskSPUtils.getInstance().put(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), true)
                    return true
                }
            }
            RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
            return false
        }
    }

    /**
     * 检查设备列表
     * @param devices 设备列表
     * @return 是否命中风控
     */
    private fun checkDeviceList(devices: List<String>?): Boolean {
        var hitCount = 0
        if (!devices.isNullOrEmpty()) {
            // Iterates over the names DeviceHelper reports and counts each one that appears in the
            // rule list.
            for (device in DeviceHelper.getInstance().getDeviceNames()) {
                if (devices.contains(device)) {
                    var riskKey = device
                    var riskType: String? = null
                    // One specific name with a non-empty device value is recorded as "name:value"
                    // under its own type. For example, name x with value v gives the key "x:v". A
                    // null riskType afterwards means this case did not apply, so the plain name is
                    // recorded under the general type.
                    if (ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()) == device && !TextUtils.isEmpty(DeviceHelper.getInstance().getDeviceValue())) {
                        riskSet.add("$device:${DeviceHelper.getInstance().getDeviceValue()}")
                        riskType = ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf())
                        riskKey = "$device:${DeviceHelper.getInstance().getDeviceValue()}"
                    }
                    if (riskType == null) {
                        riskSet.add(device)
                        riskType = ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf())
                    }
                    addRiskRecord(riskType, riskKey)
                    hitCount++
                }
            }
        }
        RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), "checkDevice   ${hitCount > 0}")
        return hitCount > 0
    }

    /**
     * 启动风控检查任务
     */
    fun startRiskTask() {
        // taskStarted lives in the companion, so once any instance has started the task, later
        // calls return here.
        if (taskStarted) {
            return
        }
        taskStarted = true
        RiskTaskManager.getInstance().runOnThreadPool(RiskTaskRunnable(this, ))
    }

    /**
     * 检查应用安装状态
     * @param installApps 已安装即命中风控的应用列表
     * @param uninstallApps 均未安装时命中风控的应用列表
     * @return 是否命中风控
     */
    private fun checkInstallStatus(installApps: List<String>?, uninstallApps: List<String>?): Boolean {
        var hitCount = 0
        if (installApps != null && !installApps.isEmpty()) {
            for (packageName in installApps) {
                // Each installed package from the first list counts as a hit, keyed "install:"
                // plus the package name.
                if (AppInfoUtils.isAppInstalled(packageName)) {
                    val versionName = AppInfoUtils.getAppVersion(packageName)
                    RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), "$packageName $versionName install  checkAppStatus   " + true)
                    riskSet.add("install:" + packageName)
                    addRiskRecord(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), "install:" + packageName)
                    hitCount++
                }
                // A package whose name contains the fixed fragment is also checked through files
                // via checkMtManagerInstalled. A package can therefore add to hitCount twice, but
                // riskSet keeps a single key for it.
                if (packageName.contains(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))) {
                    val mtManagerInstalled = checkMtManagerInstalled()
                    if (mtManagerInstalled) {
                        val versionName = AppInfoUtils.getAppVersion(packageName)
                        RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), "$packageName $versionName install  checkAppStatus   " + true)
                        riskSet.add("install:" + packageName)
                        addRiskRecord(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), "install:" + packageName)
                        hitCount++
                    }
                }
            }
        }
        if (uninstallApps != null && !uninstallApps.isEmpty()) {
            var anyInstalled = false
            for (rpackageName in uninstallApps) {
                // Stops at the first installed package, since one is enough to rule out a hit.
                if (AppInfoUtils.isAppInstalled(rpackageName)) {
                    anyInstalled = true
                    break
                }
            }
            // 列表中的应用均未安装时命中
            if (!anyInstalled) {
                // Reached only when the second list is non-empty and none of its packages is
                // installed; an empty list never hits.
                RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
                riskSet.add(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
                addRiskRecord(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
                hitCount++
            }
        }
        if (hitCount == 0) {
            RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
        }
        return hitCount > 0
    }

    /**
     * 检查应用版本码
     * @param versionCode 需要检查的版本码
     * @return 是否命中风控
     */
    private fun checkVersionCode(versionCode: Int): Boolean {
        // Hits when the installed version code is at or below the rule value. With a rule of 120,
        // an app at 118 hits and an app at 121 does not.
        if (AppInfoUtils.getVersionCode() <= versionCode) {
            RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
            riskSet.add("appVersionCode:" + versionCode)
            addRiskRecord(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), "appVersionCode:" + versionCode)
            return true
        }
        RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
        return false
    }

    /**
     * 执行风控检查
     */
    fun runRiskCheck() {
        // The guard makes repeated calls while a network check is pending do nothing.
        if (!isChecking) {
            // Proceeds when the context is unavailable or AppInfoUtils.isSupported accepts it, so
            // a missing context does not block the check.
            if (RiskSDKUtils.mContext.get() == null || AppInfoUtils.isSupported(RiskSDKUtils.mContext.get() as Context)) {
                if (taskReady) {
                    startRiskTask()
                } else {
                    // Set before submitting so that a second call during the pending check returns
                    // at the guard above.
                    isChecking = true
                    RiskTaskManager.getInstance().runOnThreadPool(NetCheckRunnable(this, ))
                }
            }
        }
    }

    /**
     * 调度风控检查
     */
    fun scheduleCheck() {
        runRiskCheck()
    }

    /**
     * 检查来源 ID 和 CID
     * @param sourceIds 来源 ID 列表
     * @param cids CID 列表
     * @param subCids 子 CID 列表
     * @return 是否命中风控
     */
    private fun checkSourceCids(sourceIds: List<String>?, cids: List<String>?, subCids: List<String>?): Boolean {
        var hit = false
        // Each of the three lists is compared with the SDK's current sourceId, cid or subCid; a
        // null list is skipped.
        if (sourceIds != null && sourceIds.contains(RiskSDKUtils.sourceId)) {
            RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
            riskSet.add("sourceIdList:" + RiskSDKUtils.sourceId)
            addRiskRecord(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), "sourceIdList:" + RiskSDKUtils.sourceId)
            hit = true
        }
        if (cids != null && cids.contains(RiskSDKUtils.cid)) {
            RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
            riskSet.add(RiskSDKUtils.cid.toString())
            addRiskRecord(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), RiskSDKUtils.cid.toString())
            hit = true
        }
        if (subCids != null && subCids.contains(RiskSDKUtils.subCid)) {
            RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
            riskSet.add("subCidList:" + RiskSDKUtils.subCid)
            addRiskRecord(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), "subCidList:" + RiskSDKUtils.subCid)
            // A subCid hit returns true directly; otherwise the result depends on whether either
            // earlier check set hit.
            return true
        }
        if (!hit) {
            RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
            return false
        }
        return true
    }

    /**
     * 检查广告错误码列表
     * @param errorCodes 错误码列表
     * @return 是否命中风控
     */
    private fun checkAdErrorCodeList(errorCodes: List<String>?): Boolean {
        var hitCount = 0
        if (errorCodes != null) {
            for (errorCode in errorCodes) {
                // Queries one code at a time with a single-element list, so each code with a count
                // above 0 is recorded separately; a null list gives false.
                val count = AdErrorCodeUtils.getErrorCodeCount(arrayListOf(errorCode))
                if (count > 0) {
                    RiskLogUtils.d(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()))
                    riskSet.add("ad_error_code:" + errorCode)
                    addRiskRecord(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), "ad_error_code:" + errorCode)
                    hitCount++
                }
            }
        }
        return hitCount > 0
    }

    /**
     * 添加风控记录
     * @param riskType 风控类型
     * @param riskKey 风控键值
     */
    private fun addRiskRecord(riskType: String, riskKey: String) {
        // Creates the set for a type on its first key; later keys join that set, and a duplicate
        // key is stored once.
        if (riskMap[riskType] != null) {
            riskMap[riskType]!!.add(riskKey)
        } else {
            val keySet = HashSet<String>()
            keySet.add(riskKey)
            riskMap[riskType] = keySet
        }
    }

    /**
     * 检查是否安装了 MT 管理器
     * @return 是否已安装
     */
    fun checkMtManagerInstalled(): Boolean {
        try {
            // Any exception while resolving or listing the directory is printed and the method
            // reports not installed.
            val storageRoot = findStorageRoot()
            if (storageRoot != null) {
                if (storageRoot.listFiles() != null) {
                    val files = storageRoot.listFiles()
                    if (files.isNotEmpty()) {
                        for (file in storageRoot.listFiles()) {
                            // Matches only an exact file name directly inside the storage root;
                            // subdirectories are not searched.
                            if (ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()) == file.name) {
                                RiskLogUtils.i(ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf()), storageRoot.absolutePath + " 已安装 MT管理器")
                                return true
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The singleton instance is created eagerly when the companion initializes, which runs the
     * rule loading in init. taskStarted is kept here so every instance shares it.
     */
    companion object {
        /**
         * Exposed as a plain static field to Java callers.
         */
        @JvmField
        val CONFIG_KEY = ByteStringUtil.combineToString(byteArrayOf(), byteArrayOf())

        /**
         * Log tag prefix, exposed to Java through a static getter.
         */
        @JvmStatic
        val TAG = "<RiskConfigManager>, "

        /**
         * 风控检查任务是否已启动（全局共享）
         */
        var taskStarted = false

        /**
         * 获取单例实例
         */
        @JvmStatic
        @get:Synchronized
        val instance = RiskConfigManager()
    }
}
