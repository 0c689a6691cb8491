/*
 * Tracks whether the app is in the foreground by counting started activities, and pauses or
 * resumes risk work when that count reaches zero or rises again. onActivityStopped records when
 * the count hits zero, and the next onActivityStarted compares that time with the clock: after
 * more than ten seconds away it restarts the risk task and refreshes report data. The compass
 * manager is stopped on entering the background and started on every return. The companion keeps
 * the most recently resumed activity.
 */
package com.lanmelor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.lanlara.risk.RiskSDKIml
import com.lanlara.risk.utils.RiskLogUtils
import com.lanlara.risk.utils.RiskSDKUtils
import java.lang.ref.SoftReference

class ApplicationLifecycleListener : Application.ActivityLifecycleCallbacks {

    /**
     * Activities between onActivityStarted and onActivityStopped; it stays at or above zero
     * because the decrement is guarded.
     */
    private var startedActivityCount = 0
    private var inBackground = false
    /**
     * Wall-clock millis when the count last dropped to zero; read only on the next return to the
     * foreground.
     */
    private var backgroundTimestamp = 0L

    companion object {
        /**
         * Shared by all listener instances; a soft reference, so an activity held here can still
         * be reclaimed by the garbage collector.
         */
        private var currentActivity: SoftReference<Activity>? = null

        fun setActivityReference(reference: SoftReference<Activity>?) {
            currentActivity = reference
        }

        fun getActivityReference(): SoftReference<Activity>? {
            return currentActivity
        }

        // 通过反射把触摸监听交给视图树中的每个视图
        fun attachTouchListeners(view: View) {
            // Children are handled before their parent, so a failure on one view leaves listeners
            // already set on its descendants in place.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    attachTouchListeners(child)
                }
            }

            try {
                val setTouchListenerMethod = View::class.java.getDeclaredMethod(
                    StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                    View.OnTouchListener::class.java
                )
                setTouchListenerMethod.isAccessible = true
                setTouchListenerMethod.invoke(view, View.OnTouchListener { v, event ->
                    handleTouch(v, event)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun handleTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                RiskLogUtils.d("touchClicked view: ${v.javaClass.simpleName}")
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false
        }

        fun reset() {
        }

        fun ensureViewGroup(view: ViewGroup) {
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        RiskLogUtils.d("[ApplicationLifecycleListener], onActivityCreated(), activity: ${activity.javaClass.name}")
        reset()
    }

    override fun onActivityStarted(activity: Activity) {
        // The next activity starts before the previous one stops, so the count stays above zero
        // and moving between screens is not taken as leaving the app.
        startedActivityCount++
        RiskLogUtils.d("[ApplicationLifecycleListener], onActivityStarted(), activity: ${activity.javaClass.name}")

        if (inBackground) {
            RiskLogUtils.e(
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
            )
            inBackground = false

            // E.g. stopped at 0 ms and started again at 12000 ms gives 12000 > 10000, so risk data
            // is refreshed; at 8000 ms only the compass restarts.
            if (System.currentTimeMillis() - backgroundTimestamp > 10 * 1000) {
                val initResult = RiskSDKUtils.init
                if (initResult) {
                    RiskConfigManager.instance.startRiskTask()
                    RiskReportStore.instance.refreshRiskData()
                }
            }

            val riskSDKUtils = RiskSDKIml.riskSDKIml as RiskSDKUtils
            riskSDKUtils.getCompassManager()?.start()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        ApplicationLifecycleListener.setActivityReference(SoftReference(activity))
        RiskLogUtils.d("[ApplicationLifecycleListener], onActivityResumed(), activity: ${activity.javaClass.name}")
    }

    override fun onActivityPaused(activity: Activity) {
        RiskLogUtils.d("[ApplicationLifecycleListener], onActivityPaused(), activity: ${activity.javaClass.name}")
        reset()
    }

    override fun onActivityStopped(activity: Activity) {
        RiskLogUtils.d("[ApplicationLifecycleListener], onActivityStopped(), activity: ${activity.javaClass.name}")

        // Guards against a stop without a matching start, such as when the listener is registered
        // after an activity has already started.
        if (startedActivityCount > 0) {
            startedActivityCount--
        }

        if (startedActivityCount == 0) {
            inBackground = true
            RiskLogUtils.e(
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
            )
            backgroundTimestamp = System.currentTimeMillis()
            val riskSDKUtils = RiskSDKIml.riskSDKIml as RiskSDKUtils
            riskSDKUtils.getCompassManager()?.stop()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        RiskLogUtils.d("[ApplicationLifecycleListener], onActivitySaveInstanceState(), activity: ${activity.javaClass.name}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        RiskLogUtils.d("[ApplicationLifecycleListener], onActivityDestroyed(), activity: ${activity.javaClass.name}")
    }
}
