/*
 * Report assembler built with the CUSTOM_JAVA kind from ox_2. assemble first lets the superclass
 * fill the report body. It then attaches a header built from the context, the common parameters,
 * the settings store and the value provider.
 */
package com.lanmelor;

import android.content.Context;

import com.bytedance.dq.d.ox_2;

@Deprecated
public class TrackedRequestInterceptor extends ReportAssembler {

    public TrackedRequestInterceptor(Context context, ReportOptions args, BatteryMonitor batteryHandler) {
        super(ox_2.CUSTOM_JAVA, context, args, batteryHandler);
    }

    @Override
    public ReportBody assemble(ReportBody origin) {
        // The superclass result is used as the body, so the header is set on that returned object.
        origin = super.assemble(origin);
        com.bytedance.dq.d.ox.d builder = com.bytedance.dq.d.ox.d.ymGUnwĆymGUnwОĆ(context);
        builder.PMOieYĊPMOieY̗Ċ(ReportEnvironment.commonParams().get());
        builder.ho8mkĉho8mk͜ĉ(ReportEnvironment.settingsStore().get());
        builder.fjJQ4lĄfjJQ4lৌĄ(valueProvider.provide());
        origin.setHeader(builder);
        return origin;
    }
}
