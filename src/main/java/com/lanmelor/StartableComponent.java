package com.lanmelor;

/**
 * The started flag is set by start, cleared by stop and reported by isStarted; repeated calls just
 * set the flag again.
 */
abstract public class StartableComponent<E> extends ContextAwareBase2 implements FileMatcher<E> {

	public boolean started;

	@Override
	public boolean isStarted() {
		return started;
	}

	@Override
	public void start() {
		started = true;
	}

	@Override
	public void stop() {
		started = false;		
	}

}
