package com.lanmelor;

import android.annotation.TargetApi;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Get paths of application's data directories
 */
public class AppDirectories {

  public ContextWrapper context;

  /**
   * Create instance of AppDirectories class for current Application
   */
  public AppDirectories() {
    this(getContext());
  }

  /**
   * Substring match against the keys that putDeviceInfo writes, so "x/DATA_DIR/y" also counts. A
   * null value throws NullPointerException.
   */
  public static boolean isPlaceholder(String value) {
    return value.contains("DATA_DIR") ||
        value.contains("EXT_DIR") ||
        value.contains("PACKAGE_NAME") ||
        value.contains("VERSION_CODE") ||
        value.contains("VERSION_NAME");
  }

  /**
   * Create instance of AppDirectories class for given context
   *
   * @param context Android context to retrieve application directories
   */
  public AppDirectories(final ContextWrapper context) {
    this.context = context;
  }

  /**
   * Reads the initial Application through reflection. Any reflection failure yields null, and then
   * every context-based getter returns an empty string.
   */
  public static ContextWrapper getContext() {
    try {
      Class<?> appGlobals = Class.forName("android.app.AppGlobals");
      Method getInitialApplication = appGlobals.getDeclaredMethod("getInitialApplication");
      // getInitialApplication is static, so the receiver passed to invoke is ignored.
      return (ContextWrapper) getInitialApplication.invoke(appGlobals);

    } catch (ClassNotFoundException e) {
      return null;

    } catch (NoSuchMethodException e) {
      return null;

    } catch (IllegalAccessException e) {
      return null;

    } catch (InvocationTargetException e) {
      return null;

    }
  }

  /**
   * A null File, such as from an unavailable external directory, becomes an empty string rather
   * than null.
   */
  public final String toAbsolutePath(final File filePath) {
    return (filePath != null) ? filePath.getAbsolutePath() : "";
  }

  /**
   * Returns the versionName attribute set for this application in the "AndroidManifest.xml" file
   *
   * @return versionName attribute value or empty string
   */
  public String getVersionName() {
    String versionName = "";
    if (context != null) {
      try {
        versionName = context.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
      } catch (PackageManager.NameNotFoundException e) {
        // ignore
      }
    }
    // The manifest may omit versionName, which leaves the field null.
    return (versionName != null) ? versionName : "";
  }

  /**
   * Returns absolute path to the directory on the filesystem similar to {@link ContextWrapper#getFilesDir()}
   *
   * @return absolute path to files storage or empty string if not accessible
   */
  public String getFilesDirPath() {
    return (context != null) ? toAbsolutePath(context.getFilesDir()) : "";
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public String getNoBackupFilesDirPath() {
    return (context != null) ? toAbsolutePath(context.getNoBackupFilesDir()) : "";
  }

  public String getDatabasePath(String name) {
    return (context != null) ? toAbsolutePath(context.getDatabasePath(name)) : "";
  }

  @TargetApi(Build.VERSION_CODES.FROYO)
  public String getExternalFilesDirPath() {
    return (context != null) ? toAbsolutePath(context.getExternalFilesDir(null)) : "";
  }

  public String getExternalCacheDirPath() {
    return (context != null) ? toAbsolutePath(context.getExternalCacheDir()) : "";
  }

  /**
   * Returns the name of this application's package
   *
   * @return package name of this application or empty string
   */
  public String getPackageName() {
    return (context != null) ? context.getPackageName() : "";
  }

  /**
   * Returns absolute path to the directory on the external filesystem. From Android Q on this is
   * the application's external files directory
   *
   * @return absolute path to the directory on the external storage or empty string if not accessible
   */

  @TargetApi(Build.VERSION_CODES.FROYO)
  public String getExternalStoragePath() {
    // From Q on, this is the app-specific external directory. Below Q it is the shared storage
    // root and does not depend on context.
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
      ? getExternalFilesDirPath()
      : toAbsolutePath(Environment.getExternalStorageDirectory());
  }

  /**
   * Returns the versionCode attribute set for this application in the "AndroidManifest.xml" file
   *
   * @return versionCode attribute value or empty string
   */
  public String getVersionCode() {
    String versionCode = "";
    if (context != null) {
      try {
        // Appending the int to "" gives its decimal text, e.g. 42 becomes "42". The result stays
        // empty if there is no context or the package lookup fails.
        versionCode += context.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        // ignore
      }
    }
    return versionCode;
  }

  /**
   * Put application properties and directories into the given host
   *
   * @param scheduledTaskImpl Object for storing the properties
   */
  public void putDeviceInfo(final ScheduledTaskHost scheduledTaskImpl) {
    String dataDir = getFilesDirPath();
    scheduledTaskImpl.putProperty("DATA_DIR", dataDir);
    // EXT_DIR is omitted, not set to empty, when storage is not mounted. The other four keys are
    // always written, possibly as empty strings.
    String extDir = getExternalDirPathOrNull();
    if (extDir != null) {
      scheduledTaskImpl.putProperty("EXT_DIR", extDir);
    }
    scheduledTaskImpl.putProperty("PACKAGE_NAME", getPackageName());
    scheduledTaskImpl.putProperty("VERSION_CODE", getVersionCode());
    scheduledTaskImpl.putProperty("VERSION_NAME", getVersionName());
  }

  /**
   * When external storage is mounted or mounted for read-only operations, it returns absolute path
   * to the its directory. Otherwise null
   *
   * @return absolute path to the directory on the external storage or null if not mounted
   */
  public String getExternalDirPathOrNull() {
    final String state = Environment.getExternalStorageState();
    return (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
        ? getExternalStoragePath() : null;
  }

  /**
   * Returns absolute path to the application specific cache directory on the filesystem internal storage
   *
   * @return The path of the directory holding application cache
   */
  public String getCacheDirPath() {
    return (context != null) ? toAbsolutePath(context.getCacheDir()) : "";
  }

  public String getDatabaseDirPath() {
    // "x" is only a probe name. The database file itself is never used, only its parent directory.
    return (context != null) && context.getDatabasePath("x") != null
      ? context.getDatabasePath("x").getParent()
      : "";
  }

}
