package com.lanmelor;

import android.content.Context;

import com.bytedance.dq.d.ox_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Assembles a crash report of one crash type: the type, the time and the battery level.
 */
public class ReportAssembler {

    /**
     * Extra values an assembler adds to the report header.
     */
    public interface ExtraValues {
        Map<String, Object> provide();
    }

    public final ox_2 type;
    public final Context context;
    public final ReportOptions options;
    public final BatteryMonitor batteryMonitor;
    public ExtraValues valueProvider = HashMap::new;

    public ReportAssembler(ox_2 type, Context context, ReportOptions options, BatteryMonitor batteryMonitor) {
        this.type = type;
        this.context = context;
        this.options = options;
        this.batteryMonitor = batteryMonitor;
    }

    public ReportBody assemble(ReportBody body) {
        body.put("crash_type", type.name());
        body.put("crash_time", System.currentTimeMillis());
        if (batteryMonitor != null) {
            body.put("battery", batteryMonitor.getBatteryLevel());
        }
        return body;
    }
}
