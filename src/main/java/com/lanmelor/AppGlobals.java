/*
 * Holds a process-wide Application reference, resolved lazily from AppHolder's environment. It
 * also offers helpers that compare the app's package name and finish an Activity whose extras
 * cannot be read.
 */
package com.lanmelor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public abstract class AppGlobals implements EmptyMarker2{
	/**
	 * Declared volatile so that a value stored by one thread is seen by the others.
	 */
	public static volatile Application application;

	public static boolean isSupported() {
        return true;
	}

	public static String cachedPackageName;
	public static boolean isOtherApp() {
		// The package name is looked up once and cached; an empty cached value also triggers a
		// lookup.
		if(TextUtils.isEmpty(cachedPackageName)){
			cachedPackageName = getApplication().getPackageName();
		}
		// Returns true for any package name other than the one fixed here.
		return !TextUtils.equals(cachedPackageName, "com.baidu.searchbox");
	}

	/**
	 * 读取 extras 出错时（如数据损坏）结束该 Activity
	 */
	public static boolean finishIfNoExtras(Activity activity){
		if(activity != null) {
			Intent intent = activity.getIntent();
			// needFinish becomes true only when a bundle exists, and is cleared only if isEmpty
			// returns without throwing; a missing intent or missing extras finishes nothing.
			boolean needFinish = false;
			if(intent != null){
				Bundle bundle = intent.getExtras();
				if(bundle != null) {
					needFinish = true;
					try {
						bundle.isEmpty();
						needFinish = false;
					} catch(Exception ignored) {
					}
				}
			}
			if (needFinish)
			{
				// A failure in finish is swallowed, and the method still returns true.
				try {
					activity.finish();
				} catch(Exception ignored) {
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the global Application
	 *
	 * @return Application
	 */
	public static Application getApplication() {
		if (application != null) {
			return application;
		}
		// If the environment or its context is null, application stays null and null is returned,
		// so the next call tries again.
		AppEnvironment2 environment = AppHolder.getInstance();
		if (environment != null) {
			application = environment.getApplicationContext();
		}
		return application;
	}

	/**
	 * Returns the global Application
	 */
	public static Application obtainApplication() {
		if (application == null) {
			AppEnvironment2 environment = AppHolder.getInstance();
			if (environment != null) {
				application = environment.getApplicationContext();
			}
		}
		return application;
	}
}
