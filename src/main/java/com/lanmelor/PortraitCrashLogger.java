package com.lanmelor;

import android.content.Context;

import com.apm.insight.CrashType;

/**
 * 竖屏崩溃日志记录器
 * <p>
 * 继承自CrashReportBase，以竖屏崩溃类型创建崩溃日志记录
 */
public class PortraitCrashLogger extends CrashReportBase {

    /**
     * 构造函数
     * 
     * @param context 应用上下文
     * @param config 崩溃配置
     * @param batteryLevelProvider 电池电量提供器
     */
    public PortraitCrashLogger(Context context, CrashConfig config, BatteryLevelProvider batteryLevelProvider) {
        // Only the crash type is fixed here, as PORTRAIT. All other setup is left to
        // CrashReportBase.
        super(CrashType.PORTRAIT, context, config, batteryLevelProvider);
    }

    /**
     * 处理实体数据
     * <p>
     * 直接使用基础实体处理逻辑
     * 
     * @param type 数据类型
     * @param entity 日志实体
     * @return 处理后的实体
     */
    @Override
    public com.apm.insight.entity.a buildReport(int type, com.apm.insight.entity.a entity) {
        // 调用父类的实体处理方法
        com.apm.insight.entity.a processedEntity = super.buildReport(type, entity);
        
        // The base result is returned unchanged, so this override adds no behaviour of its own.
        return processedEntity;
    }
}
