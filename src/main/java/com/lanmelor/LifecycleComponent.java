/*
 * Keeps a started flag that start sets, stop clears and isStarted reports; subclasses supply the
 * rest of ByteCodec2.
 */
package com.lanmelor;

public abstract class LifecycleComponent<E> extends ContextAwareBase2 implements ByteCodec2<E> {

    public boolean started;

    @Override
    public void start() {
        this.started = true;
    }

    @Override
    public void stop() {
        this.started = false;
    }

    @Override
    public boolean isStarted() {
        return this.started;
    }
}
