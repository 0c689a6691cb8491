/*
 * Routes location time, WebView user agent, page scale and the media gesture setting through the
 * static impl, which starts as an Api17Compat. CompatBase gives the fallback behaviour of each
 * call, and Api17Compat overrides each with the platform call inside a catch block, so a failure
 * is printed and turned into null, 1.0 or no change instead of reaching the caller.
 */
package com.lanmelor;

import android.annotation.TargetApi;
import android.content.Context;
import android.location.Location;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Android平台兼容性工具类
 * 处理不同Android版本间的API差异，提供兼容性方法
 */
public class CompatUtils {
 // 是否启用调试模式
 public static final boolean DEBUG = false;
 
 // 单位换算因子
 public static final long UNIT_FACTOR = 1000000L;

 /**
  * 获取位置更新时间
  * @param location 位置对象
  * @return 时间戳（毫秒）
  */
 public static long getTime(Location location) {
  return impl.getTime(location);
 }

 /**
  * Public and not final, so assigning another CompatBase here changes what every static method in
  * this class delegates to.
  */
 public static CompatBase impl = new Api17Compat();

 public static String getUserAgent(Context context) {
  return impl.getUserAgent(context);
 }

 public static float getPageScale(WebView webView) {
  return impl.getPageScale(webView);
 }

 public static void setMediaPlaybackGestureRequired(WebSettings webSettings, boolean enable) {
  impl.setMediaPlaybackGestureRequired(webSettings, enable);
 }

 // ================= 兼容性实现类 =================

 @TargetApi(17)
 public static class Api17Compat extends CompatUtils.CompatBase {
  public Api17Compat() {
   super();
  }

  @Override
  public long getTime(Location location) {
   return location.getTime();
  }

  @Override
  public String getUserAgent(Context context) {
   try {
    // Any Throwable is printed and null is returned, the same value CompatBase gives, so callers
    // must handle a null user agent.
    return WebSettings.getDefaultUserAgent(context);
   } catch (Throwable e) {
    e.printStackTrace();
    return null;
   }
  }

  @Override
  public float getPageScale(WebView webView) {
   // A null WebView and a failing getScale both give 1.0, meaning unscaled.
   if (webView == null) {
    return 1.0F;
   } else {
    try {
     return webView.getScale();
    } catch (Exception e) {
     e.printStackTrace();
     return 1.0F;
    }
   }
  }

  @Override
  public void setMediaPlaybackGestureRequired(WebSettings settings, boolean enable) {
   try {
    // A failure here is printed and swallowed; the caller is not told the setting may not have
    // been applied.
    settings.setMediaPlaybackRequiresUserGesture(enable);
   } catch (Throwable e) {
    e.printStackTrace();
   }
  }
 }

 public static class CompatBase {
  public CompatBase() {
  }

  public String getUserAgent(Context context) {
   return null;
  }

  public float getPageScale(WebView webView) {
   if (webView == null) {
    return 1.0F;
   } else {
    try {
     return webView.getScale();
    } catch (Exception e) {
     e.printStackTrace();
     return 1.0F;
    }
   }
  }

  /**
   * Does nothing, so with a bare CompatBase as impl the flag is ignored.
   */
  public void setMediaPlaybackGestureRequired(WebSettings webSettings, boolean enable) {
  }

  public long getTime(Location location) {
   // No null guard here, so a null location throws NullPointerException.
   return location.getTime();
  }
 }
}
