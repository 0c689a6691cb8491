package com.lanmelor;

/**
 * 目标对象与描述符的注册记录。
 */
public final class ListenerRegistration {
    public final Object target; // 目标实例对象
    public final FieldDescriptor handler; // 描述符
    /**
     * volatile, so a change made on one thread is seen by others.
     */
    public volatile boolean active; // 指示是否处于活动状态

    /**
     * 构造函数，创建一个 ListenerRegistration 对象。
     *
     * @param target  目标实例对象
     * @param handler 描述符
     */
    public ListenerRegistration(Object target, FieldDescriptor handler) {
        this.target = target;
        this.handler = handler;
        this.active = true;
    }

    /**
     * 比较两个 ListenerRegistration 对象是否相等。
     *
     * @param that 另一个 ListenerRegistration 对象
     * @return 如果两个对象相等，返回 true；否则返回 false
     */
    @Override
    public boolean equals(Object that) {
        // Compares target by identity but handler by equals.
        return (that instanceof ListenerRegistration)
                && (this.target == ((ListenerRegistration) that).target)
                && (this.handler.equals(((ListenerRegistration) that).handler));
    }

    /**
     * 计算 ListenerRegistration 对象的哈希码。
     *
     * @return 对象的哈希码
     */
    @Override
    public int hashCode() {
        // Consistent with equals only if equal handlers have equal handlerMethod hashes. target
        // must not be null.
        return target.hashCode() + handler.handlerMethod.hashCode();
    }
}
