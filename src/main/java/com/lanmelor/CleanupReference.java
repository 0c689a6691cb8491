/*
 * Abstract phantom reference that enrols its referent on a CleanupQueue and calls that queue's
 * cleanUp whenever one is constructed.
 */
package com.lanmelor;

import java.lang.ref.PhantomReference;

import javax.annotation.CheckForNull;

@NonnullByDefault
@ApiMarker
@ConditionMarker
public abstract class CleanupReference<T> extends PhantomReference<T> implements Finalizable
{
	
	public CleanupReference(@CheckForNull T referent,CleanupQueue queue)
	{
		super(referent,queue.referenceQueue);
		queue.cleanUp();
	}
}
