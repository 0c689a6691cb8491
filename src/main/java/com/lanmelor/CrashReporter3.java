/*
 * Catches uncaught exceptions process-wide, saves the stack trace under one key in private
 * preferences, and sends that trace later through ErrorReporter. install must run first: it stores
 * the context and the previous default handler, then registers this object, then reports any trace
 * left from an earlier crash. After saving, uncaughtException passes the exception to the previous
 * handler, so normal crash handling still runs.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import java.nio.charset.StandardCharsets;

public final class CrashReporter3 implements Thread.UncaughtExceptionHandler {
	
	/**
	 * The single shared instance, created by the static block when the class loads.
	 */
	public static final CrashReporter3 instance;

	public static CrashReporter3 getInstance() {
		return instance;
	}
	
	
	static {
		instance = new CrashReporter3();
	}
	
	public Context context = null;

	public Thread.UncaughtExceptionHandler defaultHandler;

	/**
	 * Prints the stack trace, causes included, into an in-memory UTF-8 stream and reads it back as
	 * a string. The auto-flushing writer pushes the text through before the bytes are read.
	 */
	public static String formatThrowable(Throwable paramThrowable) throws IOException {
		ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
		OutputStreamWriter localOutputStreamWriter = new OutputStreamWriter(localByteArrayOutputStream, StandardCharsets.UTF_8);
		PrintWriter localPrintWriter = new PrintWriter(localOutputStreamWriter, true);
		paramThrowable.printStackTrace(localPrintWriter);
		String str = new String(localByteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
		localPrintWriter.close();
		localOutputStreamWriter.close();
		localByteArrayOutputStream.close();
		return str;
	}

	@Override
	public final void uncaughtException(Thread paramThread, Throwable paramThrowable) {
		String str = null;
		try {
			str = formatThrowable(paramThrowable);
		} catch (IOException localIOException) {
		}
		if (context != null) {
			SharedPreferences localSharedPreferences = context.getSharedPreferences("saveddata", Context.MODE_PRIVATE);
			// If formatting failed, an empty string is saved. reportSavedCrash treats an empty
			// string as nothing to report.
			if (str == null) {
				str = "";
			}
			SharedPreferences.Editor localEditor = localSharedPreferences.edit();
			localEditor.putString("adnsdkcrash", str);
			// commit writes synchronously, so the trace is saved before control passes to the old
			// handler and the process may end.
			localEditor.commit();
		}
		this.defaultHandler.uncaughtException(paramThread, paramThrowable);
	}

	public final void install(Context paramContext) {
		this.context = paramContext;
		// The previous handler is captured before it is replaced, so uncaughtException can pass
		// each crash on to it.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		reportSavedCrash();
	}

	public final void reportSavedCrash() {
		if (context != null) {
			SharedPreferences localSharedPreferences = context.getSharedPreferences("saveddata", Context.MODE_PRIVATE);
			String str = localSharedPreferences.getString("adnsdkcrash", "");
			// The key is cleared after reporting so the same trace is reported only once.
			if (str.length() > 0) {
				ErrorReporter.getInstance().reportError("002", str, null);
				AdLog.logError("ADallianceLogReport", "crashMsg: " + str);
				SharedPreferences.Editor localEditor = localSharedPreferences.edit();
				localEditor.putString("adnsdkcrash", "");
				localEditor.commit();
			}
		}
	}
}
