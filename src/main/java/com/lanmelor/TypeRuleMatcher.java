package com.lanmelor;

import base.base.sdk.task.core.ChannelType;

/**
 * Holds one executor per filter type, all created on the ARTERY channel.
 */
public class TypeRuleMatcher implements Lifecycle2 {

    public TimedTaskExecutor primaryRule;
    public TimedTaskExecutor secondaryRule;
    public TimedTaskExecutor tertiaryRule;

    public TypeRuleMatcher() {
        primaryRule = TimedTaskExecutor.create(FilterConstants.PRIMARY_TYPE, ChannelType.ARTERY);
        secondaryRule = TimedTaskExecutor.create(FilterConstants.SECONDARY_TYPE, ChannelType.ARTERY);
        tertiaryRule = TimedTaskExecutor.create(FilterConstants.TERTIARY_TYPE, ChannelType.ARTERY);
    }

    // Lower priorities are checked against the later rules as well.
    public boolean matches(TimedRunnable task) {
        // Priorities 0 and 1 try all three rules, 2 skips the primary, and 3 checks only the
        // tertiary. Any other priority matches nothing.
        switch (task.priority) {
            case 0:
            case 1:
                // Checking stops at the first rule that accepts, so the later rules are not
                // consulted.
                if (primaryRule.accepts(task)) {
                    return true;
                }
                if (secondaryRule.accepts(task)) {
                    return true;
                }
                if (tertiaryRule.accepts(task)) {
                    return true;
                }
                return false;
            case 2:
                if (secondaryRule.accepts(task)) {
                    return true;
                }
                if (tertiaryRule.accepts(task)) {
                    return true;
                }
                return false;
            case 3:
                return tertiaryRule.accepts(task);
        }
        return false;
    }
}
