package com.lanmelor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

/**
 * A utility class for launching activities.
 */
public abstract class ActivityLauncher {

	/**
	 * Off by default, so launch failures are silent unless this is switched on.
	 */
	public static boolean debugLogging = false;

	/**
     * Check whether the activity has finished.
     *
     * @param activity An activity.
     * @return True if the activity is null, finishing or destroyed, false otherwise.
     */
    public static boolean isFinishedOrDestroyed(final Activity activity) {
        // A null activity counts as finished, so callers need no separate null check.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
	
	/**
	 * Returns true only if startActivity did not throw. Every failure is caught and turns into
	 * false. The new-task flag is added to the caller's Intent object itself, so it stays set if
	 * that intent is reused.
	 */
	public static boolean startActivitySafely(Context context, Intent intent, boolean addNewTaskFlag, boolean displayErrorMessage) {
		// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK or the
		// platform throws, so the flag is forced there whatever addNewTaskFlag says.
		if (addNewTaskFlag || !(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		
		try {
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException ex) {
			if (displayErrorMessage) {
				Toast.makeText(context, com.example.novelaarmerge.R.string.activity_not_found, Toast.LENGTH_SHORT).show();
			}
		} catch (SecurityException se) {
			if (displayErrorMessage) {
				Toast.makeText(context, com.example.novelaarmerge.R.string.activity_not_found, Toast.LENGTH_SHORT).show();
			}
			if (debugLogging) {
				Log.e("ActivityUtils", "Launcher does not have the permission to launch " + intent
						+ ". Make sure to create a MAIN intent-filter for the corresponding activity " +
						"or use the exported attribute for this activity.",
						se);
			}
		} catch (Exception e) {
			if (debugLogging) {
				Log.d("ActivityUtils", e.getMessage());
			}
		}
		return false;
	}
	
	/**
	 * Unlike startActivitySafely, exceptions other than these two propagate. The new-task flag is
	 * never forced, since the context is always an Activity.
	 */
	public static boolean startActivityForResultSafely(Activity context, Intent intent, int requestCode, boolean addNewTaskFlag, boolean displayErrorMessage) {
		if (addNewTaskFlag) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		try {
			context.startActivityForResult(intent, requestCode);
			return true;
		} catch (ActivityNotFoundException ex) {
			if (displayErrorMessage) {
				Toast.makeText(context, com.example.novelaarmerge.R.string.activity_not_found, Toast.LENGTH_SHORT).show();
			}
		} catch (SecurityException se) {
			if (displayErrorMessage) {
				Toast.makeText(context, com.example.novelaarmerge.R.string.activity_not_found, Toast.LENGTH_SHORT).show();
			}
			if (debugLogging) {
				Log.e("ActivityUtils", "Launcher does not have the permission to launch " + intent
						+ ". Make sure to create a MAIN intent-filter for the corresponding activity " +
						"or use the exported attribute for this activity.",
						se);
			}
		}
		return false;
	}

	
	/**
	 * A null intent returns false. MATCH_DEFAULT_ONLY counts only activities that accept
	 * CATEGORY_DEFAULT.
	 */
	@Deprecated
	public static boolean canResolveActivity(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
	    PackageManager packageManager = context.getPackageManager();
	    @SuppressWarnings("deprecation")
	    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
	    return activities.size() > 0;
	}

	/**
     * Will detect if no activity is available to handle the intent
     * and present an error message as UI feedback.
     * @param context context of the activity
     * @param intent intent to launch
     * @param addNewTaskFlag add Intent.FLAG_ACTIVITY_NEW_TASK to intent
     * @return true if activity could be launched
     */
	public static boolean startActivityWithToast(Context context, Intent intent, boolean addNewTaskFlag) {
		return startActivitySafely(context, intent, addNewTaskFlag, true);
	}
}
