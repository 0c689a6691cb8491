/*
 * Creates an empty marker file named "0_" plus the current millisecond time in the app's
 * apminsight/crashCommand folder, returning true once that step completes. writeCrashCommandOnce
 * lets callers through only while the shared flag is unset.
 */
package com.lanmelor;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class CrashCommandWriter {
	
	public static AtomicBoolean writeInProgress = new AtomicBoolean(false);
	
	public static boolean writeCrashCommandOnce() {
		// Check and set share one lock, so two threads cannot both pass.
		synchronized(writeInProgress) {
			if (writeInProgress.get()) {
				return false;
			}
			writeInProgress.set(true);
		}
		
		return writeCrashCommand();
	}

	public static boolean writeCrashCommand() {
		if(!HashUtils.isStorageReady()) {
			return false;
		}
		
		try {
			Context ctx = CrashInit.getContext();
			File dir = new File(ctx.getFilesDir(), "apminsight/crashCommand"); 
			dir.mkdirs();
			
			String msg = "0" + "_" + System.currentTimeMillis();
			File crashFile = new File(dir, msg);
			crashFile.createNewFile();
			return true;
			
		} catch (Throwable th) {
		}
		// Reached only when creating the folder or file threw.
		return false;
	}

}
