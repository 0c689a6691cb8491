/*
 * Builds subscriber descriptors from a fixed array of SubscriberMethod configs. The subscriber
 * class and the shouldCheckSuperclass flag go to AbstractSubscriberInfo, with null as the second
 * argument.
 */
package com.lanmelor;

/**
 * 字段描述符工厂
 * 用于创建和管理事件订阅者的描述信息
 */
public class FieldDescriptorFactory extends AbstractSubscriberInfo {
    public final SubscriberMethod[] fieldConfigs;

    public FieldDescriptorFactory(Class subscriberClass, boolean shouldCheckSuperclass, SubscriberMethod[] fieldConfigs) {
        super(subscriberClass, null, shouldCheckSuperclass);
        this.fieldConfigs = fieldConfigs;
    }

    @Override
    public synchronized FieldDescriptor[] getFields() {
        // Each call builds a new array with one entry per config, in the same order, through the
        // base class's createSubscriberMethod; synchronized makes concurrent callers take turns.
        int count = fieldConfigs.length;
        FieldDescriptor[] result = new FieldDescriptor[count];

        for (int i = 0; i < count; i++) {
            SubscriberMethod config = fieldConfigs[i];
            result[i] = createSubscriberMethod(
                    config.methodName,
                    config.eventType,
                    config.threadMode,
                    config.priority,
                    config.sticky
            );
        }
        return result;
    }
}
