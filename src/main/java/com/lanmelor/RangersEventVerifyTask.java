/*
 * Repeating task that, after a delay of 1000 and then at an interval of 1000, asks RequestSender
 * whether eventName is verified and turns off AppLog's verification for that event after repeated
 * failures.
 */
package com.lanmelor;

import com.apm.applog.AppLog;

public class RangersEventVerifyTask extends BaseTask {

    public final RuntimeContext context;
    public final AppLog appLog;
    public final String eventName;
    /**
     * Counts consecutive failed checks; any success resets it to zero.
     */
    public int failureCount = 0;


    public RangersEventVerifyTask(
            RuntimeContext context,
            String eventName
    ) {
        super(context);
        this.eventName = eventName;
        this.context = context;
        this.appLog = AppLog.getInstance(context.appInfo.getAppId());
    }

    @Override
    public String getName() {
        return "RangersEventVerify";
    }

    @Override
    public boolean execute() {
        boolean verified = RequestSender.isVerified(context, null, eventName);
        if (verified) {
            failureCount = 0;
        } else {
            failureCount++;
        }
        // Example: four failures in a row bring the count to 4 and disable verification; each
        // later failure calls the disable again, and success does not re-enable it.
        if (failureCount > 3) {
            appLog.setRangersEventVerifyEnable(false, eventName);
        }
        // Returns true whatever the check's outcome.
        return true;
    }

    @Override
    public long[] getIntervals() {
        return new long[]{1000};
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getDelay() {
        return 1000;
    }
}
