/*
 * Handler that forwards messages on its looper to a listener held only weakly, so the handler does
 * not keep the listener alive. Once the listener is collected, and for any null message, messages
 * are silently dropped.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler
{
	public final WeakReference<MessageListener> listenerRef;

	public WeakHandler(Looper paramLooper, MessageListener paramMessageListener)
	{
		super(paramLooper);
		this.listenerRef = new WeakReference(paramMessageListener);
	}

	public void handleMessage(Message paramMessage)
	{
		MessageListener localMessageListener = this.listenerRef.get();
		if ((localMessageListener == null) || (paramMessage == null)) {
			return;
		}
		localMessageListener.onMessage(paramMessage);
	}

	public static abstract interface MessageListener
	{
		public abstract void onMessage(Message msg);
	}
}
