package com.lanmelor

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.lanlara.risk.utils.RiskSDKUtils
import java.io.File

/**
 * Device facts that the risk checks read: debugging switches, telephony ids, root and boot state.
 */
object DeviceInfo6 {
    val infoMap = HashMap<String, String>()

    fun initInfoMap() {
        infoMap["brand"] = Build.BRAND ?: ""
        infoMap["model"] = Build.MODEL ?: ""
        infoMap["manufacturer"] = Build.MANUFACTURER ?: ""
        infoMap["device"] = Build.DEVICE ?: ""
        infoMap["fingerprint"] = Build.FINGERPRINT ?: ""
        infoMap["sdk"] = Build.VERSION.SDK_INT.toString()
    }

    private fun context(): Context? = RiskSDKUtils.mContext.get()

    fun isAdbEnabled(): Boolean {
        val context = context() ?: return false
        return Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
    }

    fun isRootedDevice(): Boolean {
        val paths = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/app/Superuser.apk")
        return paths.any { File(it).exists() }
    }

    fun getTelephonyManager(context: Context): TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    fun getSimCountryIso2(context: Context): String = getTelephonyManager(context).simCountryIso ?: ""

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSubscriberId(context: Context): String =
        read { getTelephonyManager(context).subscriberId }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSecondSubscriberId(context: Context): String = read {
        val tm = getTelephonyManager(context)
        val method = tm.javaClass.getMethod("getSubscriberId", Int::class.javaPrimitiveType)
        method.invoke(tm, 1) as String?
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(context: Context): String = read { getTelephonyManager(context).getImei(0) }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImeiFallback(context: Context): String = read { getTelephonyManager(context).getImei(1) }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSimSerialNumber2(context: Context): String = read { getTelephonyManager(context).simSerialNumber }

    /** True when the app runs from its own data directory (not inside a virtual-app container). */
    fun checkVirtualCode(): Boolean {
        val context = context() ?: return true
        val dataDir = context.applicationInfo.dataDir ?: return true
        val pkg = context.packageName
        return dataDir.endsWith("/$pkg") && (dataDir.startsWith("/data/user/") || dataDir.startsWith("/data/data/"))
    }

    /** Whether this app was built debuggable. */
    fun checkCharsequence(): Boolean {
        val context = context() ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /** Whether the boot loader is unlocked. */
    fun isDeviceUnlocked(): Boolean {
        val state = systemProperty("ro.boot.verifiedbootstate")
        val locked = systemProperty("ro.boot.flash.locked")
        return state == "orange" || locked == "0"
    }

    fun getEnabledAccessibilityServices(context: Context): List<String> {
        val value = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        if (TextUtils.isEmpty(value)) {
            return emptyList()
        }
        return value.split(':').filter { it.isNotEmpty() }
    }

    private fun systemProperty(name: String): String = try {
        val clazz = Class.forName("android.os.SystemProperties")
        clazz.getMethod("get", String::class.java).invoke(null, name) as String? ?: ""
    } catch (e: Throwable) {
        ""
    }

    private inline fun read(block: () -> String?): String = try {
        block() ?: ""
    } catch (e: Throwable) {
        ""
    }
}
