/*
 * Builds a query string for an SDK web page, sets WebView cookies and supplies fixed identity
 * getters. buildUrlParams appends, in order, the SDK and host app versions, the host package, a
 * JSON of switch parameters merged into the shared ParamStore map, a dark flag and the app id. The
 * host version name is cached in SdkBootstrap between calls.
 */
package com.lanmelor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import core.core.net.core.ActivityTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.config.ParamStore;

import org.json.JSONObject;

public class ServiceInfo2
implements EmptyMarker10
{
	static
	{
		// reads SdkBootstrap so that its static state is set up first
		boolean debugMode=SdkBootstrap.debugEnabled;
	}
	public String buildUrlParams(String url,boolean isdark)
	{
		String encoded=
			ActivityTracker.appendParam(ActivityTracker.appendParam(ActivityTracker.appendParam
													(url,"hpkg","unionsdk"),
													"hver",SdkBootstrap.sdkVersion),"sdkver","6.0.1.8");
		// host app version name, looked up once and cached
		String versionName=SdkBootstrap.appVersionName;
		// The name is looked up only when the cached value is null or empty. A failed lookup
		// leaves it unset, so the next call tries again and versionName may stay null.
		if (versionName == null || TextUtils.isEmpty(versionName)) {
			try
			{
				if (SdkBootstrap.appContext != null) {
					PackageManager packageManager=SdkBootstrap.appContext.getPackageManager();
					if (packageManager != null) {
						SdkBootstrap.appVersionName=packageManager.getPackageInfo(SdkBootstrap.resolvePackageName(),0).versionName;
					}
				}
			}
			catch (PackageManager.NameNotFoundException localNameNotFoundException)
			{
				localNameNotFoundException.printStackTrace();
			}
			catch (Exception localException)
			{
				localException.printStackTrace();
			}
			versionName=SdkBootstrap.appVersionName;
		}
		String withApp=ActivityTracker.appendParam(ActivityTracker.appendParam
													(encoded,"apphver",versionName),
													"apphpkg",SdkBootstrap.resolvePackageName());
		// The shared map is created on first use and is never cleared here.
		if (ParamStore.paramStore == null) {
			ParamStore.paramStore=new HashMap<>();
		}
		SwitchConfig.ParamsProvider provider=AppConfig.paramsProvider;
		if (provider != null) {
			Map params=provider.getParams();
			if (params != null && !params.isEmpty()) {
				// Provider entries overwrite equal keys in the shared map, so values from earlier
				// calls persist unless replaced.
				for (String key : (Set<String>) params.keySet()) {
					((HashMap) ParamStore.paramStore).put(key, params.get(key));
				}
			}
		}
		HashMap<String, String> switches=ParamStore.paramStore;
		// sdk_switch is the JSON of the shared map, or "{}" when the map is empty.
		return  ActivityTracker.appendParam(ActivityTracker.appendParam(ActivityTracker.appendParam
														(withApp,"sdk_switch",
														switches != null && !switches.isEmpty() ? new JSONObject(ParamStore.paramStore).toString() : "{}"),
														"isUnisdkDark",ParamStore.getFlag()),
														"union_appsid",AppInfo2.getAppId(NovelStorageInit.getContext()));
	}
	public void setCookie2(String cookieurl,String cookie,boolean paramBoolean)
	{
		// cookies carrying a bduss token are not set
		if (!TextUtils.isEmpty(cookie) && cookie.toLowerCase().indexOf("bduss=") >= 0) {
			return;
		}
		try
		{
			CookieManager.getInstance().setCookie(cookieurl, cookie);
			// Cookies are flushed through CookieSyncManager only when the flag is set; any failure
			// is printed and swallowed.
			if (paramBoolean) {
				CookieSyncManager.getInstance().sync();
			}
			return;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
	
	/**
	 * Unlike the other getters this returns null rather than an empty string, so callers must
	 * check for null.
	 */
	public String getChannel(){
		return null;
    }
	
	public String getSubChannel(){
		return "";
    }
	
	public String getServiceName(){
		return "";
    }
	
	public String getSdkVersionTag(){
		return "sdk_a0";
    }
    
	public String getPackageName(){
		return SdkBootstrap.resolvePackageName();
    }
    
	public String getPrimaryId(Context context){
		return "";
    }
    
	public String getSecondaryId(Context context){
		return "";
    }
    
	public String getTertiaryId(Context context){
		return "";
    }
    
	public String getTypeCode(Context context){
		return "tn";
    }
}
