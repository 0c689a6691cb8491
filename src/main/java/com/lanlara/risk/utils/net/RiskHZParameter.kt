/*
 * Gathers device, network, SIM, screen and ROM attributes that serve as device identification
 * parameters for risk control, mostly by delegating to DeviceIdHelper2, DeviceInfo6, ScreenUtils
 * and RomInfo and returning their results with little change. Many getters first write a log line
 * whose message is TAG plus the method name. The SIM, IMSI and IMEI readers first check
 * PhoneStateUtils.canReadPhoneState and return an empty string when it is false, without calling
 * the helper. The mutable state is the token cache in mToken, backed by RiskSPUtils storage, and
 * the plain channelId field.
 */
package com.lanlara.risk.utils.net

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import com.lanmelor.DeviceIdHelper2
import com.lanmelor.DeviceInfo6
import com.lanmelor.PhoneStateUtils
import com.lanmelor.RomInfo
import com.lanmelor.ScreenUtils
import com.lanmelor.StringDecoder
import com.lanlara.risk.utils.RiskLogUtils
import com.lanlara.risk.utils.RiskSPUtils
import java.util.Locale

/**
 * 类名：{@link RiskHZParameter}<br/>
 * 说明：获取设备信息，为风控提供设备识别参数<br/>
 */
object RiskHZParameter {

    /**
     * 获取设备android_id
     */
    @JvmStatic
    fun getAndroidId(context: Context): String? {
        // Each logging getter builds its message the same way, as TAG, three spaces and the method
        // name, so log lines can be told apart by that suffix.
        RiskLogUtils.i(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), TAG + "   getAndroidId")
        return DeviceIdHelper2.getAndroidId(context)
    }

    /***
     * 获取 MAC 地址
     * @return String类型的MAC地址
     */
    @JvmStatic
    fun getMac(context: Context): String? {
        RiskLogUtils.i(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), TAG + "   getMac")
        return DeviceIdHelper2.getMacAddress(context)
    }

    /**
     * wifi BSSID (AP的MAC地址)
     *
     * @param context 上下文
     * @return BSSID
     */
    @JvmStatic
    fun getBSSID(context: Context): String? {
        RiskLogUtils.i(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), TAG + "   getBSSID")
        return DeviceIdHelper2.getWifiBssid(context)
    }

    /**
     * wifi SSID
     *
     * @param context 上下文
     * @return SSID
     */
    @JvmStatic
    fun getSSID(context: Context): String? {
        RiskLogUtils.i(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), TAG + "   getSSID")
        var ssid = DeviceIdHelper2.getSsid(context)
        // A value equal to this decoded marker is treated as no SSID and turned into an empty
        // string before the unwrapping below.
        if (StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) == ssid) {
            ssid = ""
        }
        // The emptiness check keeps startsWith and endsWith from running on an empty value; the
        // prefix and suffix must both match for anything to be removed.
        if (!TextUtils.isEmpty(ssid)) {
            // 去掉首尾的包裹字符
            if (ssid.startsWith(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))) {
                if (ssid.endsWith(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))) {
                    // Exactly one character is cut from each end whatever the matched prefix and
                    // suffix are, so a 6-character value becomes its 4 inner characters.
                    ssid = ssid.substring(1, ssid.length - 1)
                }
            }
        }
        return ssid
    }

    /**
     * 取IMEI
     * @param context
     */
    @JvmStatic
    fun getIMEI(context: Context): String? {
        RiskLogUtils.i(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), TAG + "   getIMEI")
        return DeviceIdHelper2.getImei(context)
    }

    /**
     * 取运营商代码
     * @param context
     * @return 运营商类型，`0` 为未知
     */
    @JvmStatic
    fun getOperator(context: Context): Int? {
        val simOperator = DeviceInfo6.getTelephonyManager(context).simOperator
        var operator = 0// 未知
        if (simOperator != null) {
            // Codes in the first group of four map to 1, the next group of three to 2, and the
            // last group of three to 3. Any other code, and a null operator, leaves 0. The
            // declared return type is nullable, but this method always returns a number.
            operator = when (simOperator) {
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()) -> 1
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()) -> 2
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()) -> 3
                else -> 0// 未知
            }
        }
        return operator
    }

    /**
     * 获取手机序列号
     */
    @JvmStatic
    val serialNo: String?
        get() {
            // This is a property, so every read logs and calls the helper again; nothing is
            // cached.
            RiskLogUtils.i(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), TAG + "   getSerialNo")
            return DeviceIdHelper2.getSerial()
        }


    /**
     * Read from the system Resources rather than from a Context. The value is the density scale
     * factor, for example 2.0 on a 320 dpi screen.
     */
    @JvmStatic
    val screenDensity: Float
        get() = Resources.getSystem().displayMetrics.density

    /**
     * 获取屏幕的宽
     */
    @JvmStatic
    fun getScreenWidth(context: Context):Int {
        return ScreenUtils.getScreenWidth(context)
    }

    /**
     * 获取屏幕的高
     */
    @JvmStatic
    fun getScreenHeight(context: Context):Int {
        return ScreenUtils.getScreenHeight(context)
    }

    /**
     * 获取应用屏幕的宽
     */
    @JvmStatic
    fun getAppScreenWidth(context: Context):Int {
        return ScreenUtils.getAppScreenWidth(context)
    }

    /**
     * 获取应用屏幕的高
     */
    @JvmStatic
    fun getAppScreenHeight(context: Context):Int {
        return ScreenUtils.getAppScreenHeight(context)
    }

    /**
     * 获取状态栏高度
     */
    @JvmStatic
    val statusBarHeight: Int
        get() {
            val resources = Resources.getSystem()
            // getIdentifier takes a resource name, type and package, all decoded here, and returns
            // the matching id, or 0 when none is found. The next line converts that dimension to
            // whole pixels.
            val resourceId = resources.getIdentifier(
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
            )
            return resources.getDimensionPixelSize(resourceId)
        }

    /**
     * 获取设备平台类型
     */
    val platformType: String
        get() = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取设备品牌
     */
    @JvmStatic
    val brand: String
        get() = Build.BRAND

    /**
     * 获取设备型号
     */
    @JvmStatic
    val model: String
        get() {
            var deviceModel = Build.MODEL
            if (deviceModel != null) {
                // The trim drops leading and trailing characters whose code is at or below a
                // space, which covers tabs and newlines as well as spaces. The replace then
                // removes every match of the decoded pattern from what remains.
                deviceModel = deviceModel.trim { it <= ' ' }
                deviceModel = deviceModel.replace(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()).toRegex(), "")
            } else {
                // A null Build.MODEL is reported as an empty string, so the property never returns
                // null.
                deviceModel = ""
            }
            return deviceModel
        }

    /**
     * 获取 SDK版本名
     */
    @JvmStatic
    val SDKVersionName: String
        get() = Build.VERSION.RELEASE

    /**
     * 获取 SDK版本Code
     */
    @JvmStatic
    val SDKVersionCode: Int
        get() = DeviceInfo6.getSdkVersion()

    /**
     * romType, romName and romVersion each ask the RomInfo singleton again on every read.
     */
    @JvmStatic
    val romType: Int?
        get() = RomInfo.getInstance().source

    @JvmStatic
    val romName: String?
        get() = RomInfo.getInstance().name

    @JvmStatic
    val romVersion: String
        get() = RomInfo.getInstance().version

    /**
     * 获取sim卡运营商国家代码
     */
    @JvmStatic
    fun getSimCountryIso(context: Context): String {
        // The permission check comes before the log line, so a denied read returns an empty string
        // without logging.
        if (!PhoneStateUtils.canReadPhoneState(context)) {
            return ""
        }
        RiskLogUtils.i(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), TAG + "   getSimCountryIso")
        return DeviceInfo6.getSimCountryIso2(context)
    }

    /**
     * 获取国际移动用户识别码(IMSI)
     */
    @JvmStatic
    fun getImsi1(context: Context): String {
        if (!PhoneStateUtils.canReadPhoneState(context)) {
            return ""
        }
        RiskLogUtils.i(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), TAG + "   getImsi1")
        // getSubscriberId is called twice, once to test and once to return. TextUtils.isEmpty also
        // treats null as empty, so a missing IMSI becomes an empty string.
        return if (!TextUtils.isEmpty(DeviceInfo6.getSubscriberId(context))) DeviceInfo6.getSubscriberId(context)
        else ""
    }

    /**
    获取国际移动用户识别码(IMSI)
     */
    @JvmStatic
    fun getImsi2(context: Context): String {
        if (!PhoneStateUtils.canReadPhoneState(context)) {
            return ""
        }
        RiskLogUtils.i(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), TAG + "   getImsi2")
        // Same pattern as getImsi1 but reads the second subscriber id.
        return if (!TextUtils.isEmpty(DeviceInfo6.getSecondSubscriberId(context))) DeviceInfo6.getSecondSubscriberId(context)
        else ""
    }

    @JvmStatic
    fun getImei1(context: Context): String {
        if (!PhoneStateUtils.canReadPhoneState(context)) {
            return ""
        }
        RiskLogUtils.i(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), TAG + "   getImei1")
        // Same pattern as getImsi1, using DeviceInfo6.getImei; getImei2 below uses getImeiFallback
        // instead.
        return if (!TextUtils.isEmpty(DeviceInfo6.getImei(context))) DeviceInfo6.getImei(context)
        else ""
    }

    @JvmStatic
    fun getImei2(context: Context): String {
        if (!PhoneStateUtils.canReadPhoneState(context)) {
            return ""
        }
        RiskLogUtils.i(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), TAG + "   getImei2")
        return if (!TextUtils.isEmpty(DeviceInfo6.getImeiFallback(context))) DeviceInfo6.getImeiFallback(context)
        else ""
    }

    /**
     * 获取OAID
     */
    @JvmStatic
    fun getOaid(): String? {
        RiskLogUtils.i(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), TAG + "   getOaid")
        return DeviceIdHelper2.getOaid()
    }

    /**
     * 获取sim卡序列号
     */
    @JvmStatic
    fun getSimSerialNumber(context: Context): String? {
        // Unlike the IMSI and IMEI readers, the helper result here is returned as is, so it may be
        // null when permission is granted.
        if (!PhoneStateUtils.canReadPhoneState(context)) {
            return ""
        }
        RiskLogUtils.i(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), TAG + "   getSimSerialNumber")
        return DeviceInfo6.getSimSerialNumber2(context)
    }


    /**
     * In-memory copy of the risk token; an empty string means it has not been loaded or set yet.
     */
    private var mToken: String = ""

    /**
     * 风控 Token，内存中为空时从本地存储读取
     */
    @JvmStatic
    var token: String
        get() {
            // The getter loads from storage, with "" as the default, only while the cache is
            // empty. If storage also holds nothing, every read goes to storage again.
            if (TextUtils.isEmpty(mToken)) {
                mToken = RiskSPUtils.getInstance(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), "")
            }
            return mToken
        }
        @Synchronized
        set(riskToken) {
            // Null or empty tokens are ignored and keep the previous value.
            if (TextUtils.isEmpty(riskToken)) {
                return
            }
            // The comparison is against the in-memory copy only. If mToken has not been loaded
            // yet, setting the same value that is already stored still rewrites it along with a
            // new timestamp.
            if (riskToken == mToken) {
                return
            } else {
                RiskSPUtils.getInstance(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
                    .put(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), riskToken)
                // The second key stores the time of the write in epoch milliseconds. Both storage
                // writes happen before the cache is updated.
                RiskSPUtils.getInstance(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
                    .put(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                mToken = riskToken
            }
        }

    /**
     * 渠道ID
     */
    var channelId: String = ""

    /**
     * 获取当前设备语言
     * @param context  Context上下文
     * @return 当前环境使用的语言
     */
    @JvmStatic
    fun getCurrentLocale(context: Context): Locale {
        // Returns the primary locale of the given context's resource configuration.
        return context.resources.configuration.locale
    }


    /**
     * Used as the prefix of every log message in this object.
     */
    @JvmField
    val TAG: String = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())

}
