/*
 * Static accessors for device build properties, a large-screen check and a cached location lookup.
 * Most getters return android.os.Build fields unchanged, while getModel strips whitespace.
 * getLocation stores its result in the shared static lastLocation and registers a LocationListener
 * that it removes once a last-known fix is found, so later calls return the cached value without
 * querying LocationManager. getDeviceIdCompat reports the id source recorded in DeviceIdHelper.
 */
package com.lanmelor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public final class DeviceInfo5 {

  /**
   * Any instantiation throws, so every member is reached statically.
   */
  public DeviceInfo5() {
    throw new UnsupportedOperationException("u can't instantiate me...");
  }

  public static String getBoard() {
    return Build.BOARD;
  }

  public static String getBootloader() {
    return Build.BOOTLOADER;
  }

  public static String getBrand() {
    return Build.BRAND;
  }

  public static String getDevice() {
    return Build.DEVICE;
  }

  public static String getDisplay() {
    return Build.DISPLAY;
  }

  public static String getFingerprint() {
    return Build.FINGERPRINT;
  }

  public static String getHardware() {
    return Build.HARDWARE;
  }

  public static String getHost() {
    return Build.HOST;
  }

  public static String getId() {
    return Build.ID;
  }

  /**
   * Removes every whitespace character, not just the ends, and maps a null model to an empty
   * string; e.g. " Pixel 7 " becomes "Pixel7".
   */
  public static String getModel() {
    String model = Build.MODEL;
    if (model != null) {
      model = model.trim().replaceAll("\\s*", "");
    } else {
      model = "";
    }
    return model;
  }

  public static String getProduct() {
    return Build.PRODUCT;
  }

  public static String getSerial() {
    return Build.SERIAL;
  }

  public static long getTime() {
    return Build.TIME;
  }

  public static String getManufacturer() {
    return Build.MANUFACTURER;
  }

  public static String getRadioVersion() {
    return Build.getRadioVersion();
  }

  public static String getRelease() {
    return Build.VERSION.RELEASE;
  }

  public static int getSdkInt() {
    return Build.VERSION.SDK_INT;
  }

  public static String getIncremental() {
    return Build.VERSION.INCREMENTAL;
  }

  public static String getCodename() {
    return Build.VERSION.CODENAME;
  }

  public static String getSecurityPatch() {
    return Build.VERSION.SECURITY_PATCH;
  }

  public static String[] getSupportedAbis() {
    return Build.SUPPORTED_ABIS;
  }

  public static boolean isLargeScreen() {
    // Reads the system resources' configuration, not an activity's.
    final int screenLayout = Resources.getSystem().getConfiguration().screenLayout;
    // The masked size values grow from small to xlarge, so both large and xlarge return true.
    return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  /**
   * Cache of the first non-null last-known location; once it is set, getLocation returns it after
   * the consent checks without calling LocationManager again.
   */
  public static Location lastLocation;

  /**
   * The listener currently registered by getLocation, kept so a later call can unregister it
   * before adding a new one; null when none is registered.
   */
  private static LocationListener locationListener;

  /**
   * Returns null when consent or AppInfoUtils permission is missing, when neither location
   * permission is granted, when GPS is off or no provider matches, and when any exception is
   * thrown, which is printed.
   */
  public static Location getLocation(Context context) {
    if (!AppInfoUtils.hasAgreedProtocol()) {
      return null;
    }
    if(!AppInfoUtils.isAllowed(context)){
      return null;
    }
    if (lastLocation != null) {
      return lastLocation;
    }
    try {
      // Either fine or coarse permission is enough; the lookup stops only when both are denied.
      if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
          != PackageManager.PERMISSION_GRANTED &&
          ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
              != PackageManager.PERMISSION_GRANTED) {
        return null;
      }
      final LocationManager locationManager =
          (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
      // Only the GPS provider's state is checked here, even though the criteria below may choose
      // another provider.
      if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        return null;
      }
      // Asks for a coarse, low-power provider without altitude or bearing, with cost allowed;
      // passing true to getBestProvider considers only enabled providers.
      Criteria criteria = new Criteria();
      criteria.setAccuracy(Criteria.ACCURACY_COARSE);//精度
      criteria.setAltitudeRequired(false);//海拔
      criteria.setBearingRequired(false);//方向
      criteria.setCostAllowed(true);//费用
      criteria.setPowerRequirement(Criteria.POWER_LOW);//电量
      String provider = locationManager.getBestProvider(criteria, true);
      // This requestLocationUpdates overload needs a Looper on the calling thread, so one is
      // prepared for threads without one. It is never run here, and it is prepared even when the
      // provider then turns out to be null.
      if (Looper.myLooper() == null) {
        Looper.prepare();
      }
      if(provider == null){
        return null;
      }
      // Unregisters the previous listener so repeated calls leave at most one listener registered.
      if (locationListener != null) {
        locationManager.removeUpdates(locationListener);
      }
      // Updates are requested at most every 100000 ms or 500 m. The callbacks only log and never
      // set lastLocation, so the returned value comes from getLastKnownLocation.
      locationManager.requestLocationUpdates(provider, 100000, 500, locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@androidx.annotation.NonNull Location location) {
          HzLogger.debugDefault("定位监听onLocationChanged");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
          HzLogger.debugDefault("定位监听onStatusChanged");
        }

        @Override
        public void onProviderEnabled(@androidx.annotation.NonNull String provider) {
          HzLogger.debugDefault("定位监听onProviderEnabled");
        }

        @Override
        public void onProviderDisabled(@androidx.annotation.NonNull String provider) {
          HzLogger.debugDefault("定位监听onProviderDisabled");
        }
      });
      // If a fix exists, it is cached and the listener is removed. Otherwise the listener stays
      // registered until the next call replaces it.
      lastLocation = locationManager.getLastKnownLocation(provider);
      if (lastLocation != null) {
        locationManager.removeUpdates(locationListener);
        locationListener = null;
      }
      return lastLocation;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /** Which source the device id came from (DeviceTypeEnum order), or -1 before it is known. */
  public static int getDeviceIdCompat() {
    // The result follows the enum's declaration order, so reordering its constants changes the
    // numbers returned.
    return DeviceIdHelper.deviceIdType == null ? -1 : DeviceIdHelper.deviceIdType.ordinal();
  }
}
