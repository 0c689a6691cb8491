/*
 * Launch-crash reporter that passes CrashType.LAUNCH to the shared report base and adds
 * launch-specific header handling per build state.
 */
package com.lanmelor;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;
import com.apm.insight.entity.a;

public class LaunchCrashReporter extends CrashReportBase {

    /**
     * 启动崩溃检测
     *
     * @param context     上下文
     * @param config      配置
     */
    public LaunchCrashReporter(Context context, CrashConfig config,
                               BatteryLevelProvider countHelper) {
        super(CrashType.LAUNCH, context, config, countHelper);
    }

    @Override
    public a buildReport(int state, a crashReport) {
        Header header;
        a report = super.buildReport(state, crashReport);
        switch (state) {
            case 0:
                // State 0 creates a header from the context, attaches it to the report, then lets
                // ReportFiller add config data.
                header = Header.a(this.context);
                header.c();
                report.a(header);
                ReportFiller.fill(report, header, config);
                break;
            case 1:
                header = report.i();
                header.d();
                header.e();
                break;
            case 2:
                Header.a(report.i());
                // Any throwable from the device id lookup or the map put is swallowed, so the
                // report is still returned without launch_did.
                try {
                    report.i().g().put("launch_did", DeviceIdProvider.getDeviceId(this.context));
                } catch (Throwable unused) {
                }
                break;
            case 5:
                Header.b(report.i());
                break;
        }
        return report;
    }
}
