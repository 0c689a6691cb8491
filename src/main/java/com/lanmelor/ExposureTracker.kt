/*
 * Builds one exposure task that passes the manager's current value back to it, doing nothing when
 * that value is null, and wraps it in DebouncedTask for THROTTLE or ImmediateTask otherwise,
 * including null.
 */
package com.lanmelor

import com.bytedance.applog.exposure.ViewExposureManager
import com.bytedance.bdtracker.r0

class ExposureTracker(private val manager: ViewExposureManager) {

    // 定义曝光任务
    private val exposureTask = Runnable {
        manager.`wouaoząwouaozౖą`(manager.`PMOieYĊPMOieY̗Ċ`() ?: return@Runnable)
    }

    // 当前使用的任务策略
    private var mainThreadTask: MainThreadTask = ImmediateTask(exposureTask)

    // 设置执行模式
    fun setStrategy(strategy: r0?) {
        mainThreadTask = if (strategy == r0.THROTTLE) {
            DebouncedTask(exposureTask)
        } else {
            ImmediateTask(exposureTask)
        }
    }
}
