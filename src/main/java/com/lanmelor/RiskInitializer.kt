/*
 * Gathers device risk signals through a set of independent probes: class loading and reflection,
 * environment variables, network interfaces, keystore certificate issuers, sticky broadcast
 * extras, system properties, package features and accessibility settings. collectRisks runs them
 * in a fixed order and appends one code string for each probe that fires. getRiskDescription
 * instead walks RiskConfigManager's risk entries and keeps a message when a probe fires and the
 * entry's device list holds the matching key. buildRiskCodes joins codes from two sticky
 * broadcasts and the ADB check into one comma-separated string. Object fields carry state between
 * calls, and most probes dereference RiskSDKUtils.mContext with !!, so it must hold a context
 * before they run.
 */
package com.lanmelor

import android.content.Context
import android.content.IntentFilter
import android.provider.Settings
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import com.lanlara.risk.utils.RiskLogUtils
import com.lanlara.risk.utils.RiskSDKUtils
import com.lanlara.risk.utils.RiskSPUtils
import com.lanlara.risk.utils.net.RiskHZParameter
import java.lang.reflect.Modifier
import java.net.NetworkInterface
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.Locale

/**
 * A single process-wide instance, so the flag written by the accessibility listener is visible to
 * later collectRisks calls.
 */
object RiskInitializer {
    /**
     * Every constant is built by StringDecoder.codec once, when the object is first initialized,
     * and is reused by all later calls.
     */
    val TAG: String = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
    val probeClassName: String = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
    val probeClassNameAlt: String = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
    /**
     * stateAction and extraKeyA to extraKeyD are read by checkStateExtras and buildRiskCodes;
     * extraKeyD is also the code collectRisks adds for ADB and the key getRiskDescription looks
     * for.
     */
    val stateAction: String = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
    val extraKeyA: String = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
    val extraKeyB: String = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
    val extraKeyC: String = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
    val extraKeyD: String = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
    val helper = Defaults2()

    /**
     * When true, the ADB check is skipped in both collectRisks and getRiskDescription; nothing in
     * this object assigns it.
     */
    var hasRiskFlag = false

    /**
     * Overwritten by each getSslIssuer call in collectRisks, so after that loop it holds the
     * result for the last entry with a non-empty sslList, which may be "".
     */
    var sslIssuer: String? = null
    /**
     * Written by the accessibility state listener; collectRisks ORs it with the current Settings
     * value.
     */
    var accessibilityEnabled = false

    /**
     * collectRisks appends these entries wholesale and does not clear them, so they reappear on
     * every call.
     */
    val extraRisks = ArrayList<String>()


    /**
     * Returns true on the first positive probe, in order: RootProbe.checkSupersu, a reflected map
     * field, an environment variable, then the instantiation path. In that last path, a successful
     * instantiation, an IllegalAccessException or an InstantiationException all fall through to
     * the final true. The method returns false only when that class is missing, the Throwable
     * method is not native, setting the static flag fails, and RootProbe.detectByContext returns
     * false. Exceptions other than the caught types propagate to the caller.
     */
    @JvmStatic
    fun checkHookFramework(context: Context): Boolean {
        if (RootProbe.checkSupersu()) {
            return true
        }

        try {
            // Instantiates the class through its no-arg constructor, then reads a private field
            // reflectively; only a HashMap value is inspected.
            val clazz = ClassLoader.getSystemClassLoader().loadClass(RootProbe.mapHolderClassName)
            val hookObject = clazz.newInstance()
            // 反射获取属性
            val field = hookObject.javaClass.getDeclaredField(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            field.isAccessible = true
            val obj = field[hookObject]
            if (obj is HashMap<*, *>) {
                val mObj: HashMap<String, Any?> = obj as HashMap<String, Any?>
                for ((key, _) in mObj.entries) {
                    // Keys are lowercased with the default locale, so differences in key case do
                    // not affect the substring match.
                    val str = key.lowercase(Locale.getDefault())
                    if (str.contains(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))) {
                        return true
                    }
                }
            }

        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

        try {
            // A null or empty value is skipped by TextUtils.isEmpty, and any exception from the
            // lookup is swallowed, so this probe can only add a true result.
            val envValue = System.getenv(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            if (!TextUtils.isEmpty(envValue)) {
                if (envValue.contains(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))) {
                    return true
                }
            }
        } catch (e: Exception) {
        }

        val instantiateClass = RootProbe.instantiateClassName

        val classLoader = ClassLoader.getSystemClassLoader()

        if (classLoader != null) {
            try {
                // No catch runs when this succeeds, so control reaches the final return true.
                classLoader.loadClass(instantiateClass).newInstance()
            } catch (e: ClassNotFoundException) {
                try {
                    // Check whether the looked-up Throwable method is native.
                    val throwableClass =
                        Throwable::class.java
                    // A missing method is caught and ignored; only a method that exists and
                    // carries the native modifier returns true.
                    val declaredMethod =
                        throwableClass.getDeclaredMethod(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))

                    val modifier = declaredMethod.modifiers
                    if (Modifier.isNative(modifier)) {
                        return true
                    }
                } catch (e1: NoSuchMethodException) {
                }

                try {
                    // Passing null as the receiver writes a static field. If the write succeeds,
                    // control falls through to return true.
                    val flagClass =
                        ClassLoader.getSystemClassLoader().loadClass(RootProbe.staticFlagClassName)

                    val flagField = flagClass.getDeclaredField(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
                    flagField.isAccessible = true
                    flagField[null] = true
                } catch (e1: Exception) {
                    // Any failure in loading or writing the flag leaves the outcome to
                    // RootProbe.detectByContext: false returns false here, while true falls
                    // through to the final true.
                    if (!RootProbe.detectByContext(context)) {
                        return false
                    }
                }
            } catch (e: IllegalAccessException) {
            } catch (e: InstantiationException) {
            }
        }

        return true
    }


    /**
     * True when any interface is up, has at least one address, and has a name exactly equal to
     * either decoded name; the comparison is case-sensitive.
     */
    @JvmStatic
    fun hasFlaggedInterface(): Boolean {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            // getNetworkInterfaces can return null when the device has no interfaces, and that
            // case falls through to false.
            if (interfaces != null) {
                for (networkInterface in Collections.list(interfaces)) {
                    if (networkInterface.isUp && networkInterface.interfaceAddresses.size != 0) {
                        if (StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()) == networkInterface.name
                            || StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()) == networkInterface.name
                        ) {
                            return true
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any Throwable, including a SocketException from enumeration, is logged and the
            // method returns false.
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), e.message)
        }
        return false
    }


    /**
     * The accessibility state listener calls this with the object itself; it only assigns the
     * flag, and the run block yields Unit.
     */
    @JvmStatic
    fun setAccessibilityEnabled(me: RiskInitializer, target: Boolean) {
        return kotlin.run {
            me.accessibilityEnabled = target
            Unit
        }
    }

    /**
     * The touch exploration listener calls this, and the value it receives is not stored.
     */
    @JvmStatic
    fun onTouchExplorationChanged(target: Boolean) {}

    /**
     * Loads the keystore of the decoded type with no stream or password, then compares each
     * certificate's lowercased issuer DN with every lowercased entry of sslList. It returns the
     * first matching entry as written in the list; for example, issuer "CN=Foo Root CA" with list
     * ["x", "FOO"] returns "FOO". Each issuer is logged while scanning.
     */
    @JvmStatic
    fun getSslIssuer(sslList: List<String>): String {
        try {
            // KeyStore.getInstance throws for an unknown type rather than returning null, and that
            // exception reaches the catch below, which yields "".
            val keyStore = KeyStore.getInstance(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())) ?: return ""
            keyStore.load(null, null)

            val aliases = keyStore.aliases()
            while (aliases.hasMoreElements()) {
                val alias = aliases.nextElement() as String

                // A certificate that is not an X509Certificate throws ClassCastException, which
                // ends the whole scan with "" even if later aliases would match.
                val x509Cert = keyStore.getCertificate(alias) as X509Certificate

                RiskLogUtils.e(TAG, "证书发布者：" + x509Cert.issuerDN.name)

                for (mHead in sslList) {
                    val str = x509Cert.issuerDN.name.lowercase(Locale.getDefault())
                    if (str.contains(mHead.lowercase(Locale.getDefault()))) {
                        return mHead
                    }
                }

            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * registerReceiver with a null receiver returns the current sticky intent without registering
     * anything. When no such broadcast exists, the !! throws a NullPointerException, which is
     * caught and gives false.
     */
    @JvmStatic
    fun checkStateExtras(context: Context): Boolean {
        var isStateFlag = false
        try {
            val riskFilter = IntentFilter()
            riskFilter.addAction(stateAction)

            val riskIntent = context.applicationContext.registerReceiver(null, riskFilter)!!

            // Only the first extra decides the result; the others are read without effect.
            isStateFlag = riskIntent.getBooleanExtra(extraKeyA, false)
            riskIntent.getBooleanExtra(extraKeyB, false)
            riskIntent.getBooleanExtra(extraKeyC, false)
            riskIntent.getBooleanExtra(extraKeyD, false)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return isStateFlag
    }

    /**
     * Returns true only for status values 2 or 5; an absent extra reads as -1 and gives false.
     */
    @JvmStatic
    fun checkStatusExtra(context: Context): Boolean {
        val startTime: Long = System.currentTimeMillis()
        try {
            val riskFilter = IntentFilter()
            riskFilter.addAction(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))

            val riskIntent = context.applicationContext.registerReceiver(null, riskFilter)

            if (riskIntent != null) {
                // Status values 2 and 5 count as a match; 3 is only logged.
                when (riskIntent.getIntExtra(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), -1)) {
                    2, 5 -> return true
                    3 -> RiskLogUtils.d(
                        StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            // The finally block logs the elapsed milliseconds on every path, including the early
            // return true inside the try.
            RiskLogUtils.d(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), "Time: ${System.currentTimeMillis() - startTime}")
        }
        return false
    }

    /**
     * Returns "" when there is no sticky intent, the extra is missing, or the value is not 2, 3 or
     * 5. Status 3 returns a fixed decoded code at once. For 2 or 5 it starts from a decoded base
     * and appends ",2" when (A && B) || C holds and ",3" when ADB is on; for example, status 5
     * with A=true, B=false, C=true and ADB on gives base + ",2,3".
     */
    @JvmStatic
    fun buildRiskCodes(context: Context): String {
        val startTime: Long = System.currentTimeMillis()
        var status = ""
        try {
            val statusFilter = IntentFilter()
            statusFilter.addAction(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))

            val statusIntent = context.applicationContext.registerReceiver(null, statusFilter)
            if (statusIntent != null) {
                when (statusIntent.getIntExtra(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), -1)) {
                    3 -> {
                        RiskLogUtils.d(
                            StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
                        )
                        return StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
                    }
                    2, 5 -> {
                        // status is assigned before the second broadcast is read, so an exception
                        // after this point returns the base code alone.
                        status = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())

                        val riskFilter = IntentFilter()
                        riskFilter.addAction(stateAction)

                        val riskIntent = context.applicationContext.registerReceiver(null, riskFilter)

                        if (riskIntent != null) {

                            // This test combines three extras, unlike checkStateExtras, which uses
                            // only extraKeyA, so the two can disagree for the same broadcast.
                            val isStateFlag = (riskIntent.getBooleanExtra(extraKeyA, false) &&
                                    riskIntent.getBooleanExtra(extraKeyB, false)) ||
                                    riskIntent.getBooleanExtra(extraKeyC, false)

                            if (isStateFlag) {
                                status += ",2"
                            }

                            val isUsbDebugFlag = DeviceInfo6.isAdbEnabled()

                            if (isUsbDebugFlag) {
                                status += ",3"
                            }
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            RiskLogUtils.d(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), "Time: ${System.currentTimeMillis() - startTime}")
        }

        return status
    }

    /**
     * Returns true only when the first property is non-empty and the second parses to an int other
     * than -1. A missing second property falls back to a decoded default string, and a
     * NumberFormatException from parsing is caught and gives false.
     */
    @JvmStatic
    fun checkSystemProperty(): Boolean {
        try {
            val property = System.getProperty(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            val codeProperty = System.getProperty(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            val code = Integer.parseInt(codeProperty ?: StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            return !TextUtils.isEmpty(property) && code != -1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * True if either feature is present. An empty mContext throws a NullPointerException here that
     * is not caught; collectRisks adds a risk code when neither feature is present.
     */
    @JvmStatic
    fun hasSystemFeatureFlags(): Boolean {
        val pkg = RiskSDKUtils.mContext.get()!!.packageManager
        return (pkg.hasSystemFeature(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())) ||
                pkg.hasSystemFeature(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())))
    }

    /**
     * Each class is loaded and instantiated in turn. ClassNotFoundException returns false at once,
     * so a missing first class means the second is never tried. An InstantiationException or
     * IllegalAccessException returns true, and true is also returned when both instantiate. Other
     * exceptions propagate.
     */
    @JvmStatic
    fun checkProbeClasses(): Boolean {
        try {
            val probeClass = ClassLoader.getSystemClassLoader()
                .loadClass(probeClassName)
            probeClass.newInstance()
        } catch (e: InstantiationException) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), e.message)
            return true
        } catch (e: IllegalAccessException) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), e.message)
            return true
        } catch (e: ClassNotFoundException) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), e.message)
            return false
        }

        try {
            ClassLoader.getSystemClassLoader()
                .loadClass(probeClassNameAlt)
                .newInstance()
        } catch (e: InstantiationException) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), e.message)
            return true
        } catch (e: IllegalAccessException) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), e.message)
            return true
        } catch (e: ClassNotFoundException) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), e.message)
            return false
        }

        return true
    }

    /**
     * Each risk entry is tested against the when branches in order, and the first true branch sets
     * riskMessage. Later entries can overwrite it, so the result comes from the last entry that
     * matched; a null or empty list returns "". Each probe runs before the contains test, so it
     * runs once per entry even when the entry lacks the key.
     */
    fun getRiskDescription(): String {
        var isDebugMode = false
        try {
            if (DebugProbe.checkDebuggable(RiskSDKUtils.mContext.get())) {
                RiskLogUtils.e(
                    StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
                )
                isDebugMode = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val riskList = RiskConfigManager.instance.riskDataList
        var riskMessage = ""

        riskList?.run {

            // return@run leaves only the run block, and riskMessage stays "".
            if (riskList.isEmpty()) {return@run}
            riskList.forEach {
                when {

                    // Suppressed entirely when hasRiskFlag is true.
                    !hasRiskFlag && DeviceInfo6.isAdbEnabled()
                            && it.riskDeviceList.contains(extraKeyD) ->
                        riskMessage = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())

                    !DeviceInfo6.checkVirtualCode() &&
                            it.riskDeviceList.contains(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
                    -> riskMessage = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())

                    hasFlaggedInterface() &&
                            it.riskDeviceList.contains(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
                    -> riskMessage = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())

                    checkStateExtras(RiskSDKUtils.mContext.get()!!) &&
                            it.riskDeviceList.contains(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
                    -> riskMessage = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())

                    isDebugMode &&
                            it.riskDeviceList.contains(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
                    -> riskMessage = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())

                    else ->
                        return@forEach
                }
            }
        }

        return riskMessage
    }

    /**
     * Runs every probe in a fixed order and appends one code per positive result, so the list may
     * hold duplicates, for example from extraRisks or from several matching SSL entries. Several
     * steps dereference mContext with !!, so an empty context throws a NullPointerException
     * partway through.
     */
    fun collectRisks(): ArrayList<String> {

        val list = arrayListOf<String>()

        // One code is added when either the DeviceInfo6 check or the stored preference is true.
        val isDebuggable = DeviceInfo6.checkCharsequence()
                || RiskSPUtils.getInstance().getBoolean(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        if (isDebuggable){
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        }

        var checkDebuggableOk = false
        try {
            // An exception from the debug probe is printed and skipped, so collection continues
            // without that code.
            checkDebuggableOk =
                DebugProbe.checkDebuggable(RiskSDKUtils.mContext.get())
            if (checkDebuggableOk){
                RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
                list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
        if (hasFlaggedInterface()) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        }
        if (!DeviceInfo6.checkVirtualCode()){
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        }
        // && binds tighter than ||, so checkHookFramework runs only when checkProbeClasses is
        // false and a context is present.
        val checkClassOk = checkProbeClasses()

        if (checkClassOk || RiskSDKUtils.mContext.get() != null && checkHookFramework(RiskSDKUtils.mContext.get()!!)) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        }
        val checkSystemFeatureFlagOk = hasSystemFeatureFlags()
        if (!checkSystemFeatureFlagOk) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        }

        if (!hasRiskFlag && DeviceInfo6.isAdbEnabled()) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(extraKeyD)
        }

        // A missing preference reads as 0; only the value 1 adds a code.
        val brand = RiskSPUtils.getInstance().getInt(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), 0)
        if (brand == 1) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        }

        if (extraRisks.isNotEmpty()) {
            list.addAll(extraRisks)
        }

        // Uses only extraKeyA, through checkStateExtras.
        val checkHookFlag =
            checkStateExtras(RiskSDKUtils.mContext.get()!!)
        if (checkHookFlag) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        }

        val checkStatusFlag =
            checkStatusExtra(RiskSDKUtils.mContext.get()!!)
        if (checkStatusFlag) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        }

        // This bare dereference throws a NullPointerException when mContext is empty, before the
        // system property probe runs.
        RiskSDKUtils.mContext.get()!!
        if (checkSystemProperty()) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        }

        // Fires on the current Settings value or on the last value reported by the state listener.
        if (isAccessibilityEnabled(RiskSDKUtils.mContext.get()!!) ||
            accessibilityEnabled) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        }

        if (DeviceInfo6.isDeviceUnlocked()) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        }

        if (DeviceInfo6.getEnabledAccessibilityServices(
                RiskSDKUtils.mContext?.get()!!).isNotEmpty()) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        }

        if (RiskHZParameter.getOaid().isNullOrEmpty()) {
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        }

        // A null or empty Android ID adds a code, just as a missing OAID does above.
        val mChinaID = RiskHZParameter.getAndroidId(RiskSDKUtils.mContext.get()!!)
        if (mChinaID.isNullOrEmpty()){
            RiskLogUtils.e(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
        }

        // Each entry whose sslList matches adds its own copy of the same code, so N matching
        // entries add N codes; the log shows the issuer just stored in sslIssuer.
        val riskList = RiskConfigManager.instance.riskDataList
        if (!riskList.isNullOrEmpty()){
            riskList.forEach {

                if (it.sslList != null) {
                    val sslList = it.sslList
                    if (!sslList.isNullOrEmpty()
                        && getSslIssuer(sslList).also { issuer -> sslIssuer = issuer }.isNotEmpty()
                    ) {
                        RiskLogUtils.e(
                            StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                            "安装了SSL证书：${sslIssuer}"
                        )
                        list.add(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }

        }
        return list
    }

    /**
     * getSystemService may return null, and then nothing is registered. Every call adds one more
     * pair of listeners and none are removed here; the state listener feeds the
     * accessibilityEnabled field.
     */
    fun registerAccessibilityListeners(context: Context) {
        // Get instances of AccessibilityManager.
        val sAccessibilityManager = context.getSystemService(
            AccessibilityManager::class.java
        )

        // Add listener for being notified when the accessibility state of the device changes.
        sAccessibilityManager
            ?.addAccessibilityStateChangeListener {
                    target ->
                    setAccessibilityEnabled(this,target)
            }

        // Add listener for being notified when the touch exploration state of the device changes.
        sAccessibilityManager
            ?.addTouchExplorationStateChangeListener { target -> onTouchExplorationChanged(target) }
    }

    /**
     * Reads a Secure integer setting; a missing setting leaves 0, and only exactly 1 counts as
     * enabled. The local variable shadows the object field of the same name, so this method never
     * reads or writes that field.
     */
    @JvmStatic
    fun isAccessibilityEnabled(context: Context): Boolean {
        var accessibilityEnabled = 0
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
            )
            RiskLogUtils.v(TAG, "accessibilityEnabled = $accessibilityEnabled")
        } catch (e: Settings.SettingNotFoundException) {
            RiskLogUtils.e(TAG, "Error finding setting, default accessibility to not found: " + e.message)
        }
        return accessibilityEnabled == 1
    }
}
